// Stand-in for the Android bitmap bridge of androidx.compose.ui:ui-graphics (an AAR that no registry
// here serves): an Android bitmap becomes a Compose ImageBitmap by way of its PNG bytes, which Skia
// decodes.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.asImageBitmap(): ImageBitmap {
    val png = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, png)
    return org.jetbrains.skia.Image.makeFromEncoded(png.toByteArray()).toComposeImageBitmap()
}
