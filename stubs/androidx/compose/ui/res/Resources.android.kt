// Stand-in for the Android resource readers of androidx.compose.ui:ui (an AAR that no registry here
// serves): strings, plurals, colours and dimensions from LocalContext's resources, and painters for
// drawables: bitmaps are decoded, vector drawables are read from their XML into an ImageVector.
@file:JvmName("AndroidResources_androidKt")

package androidx.compose.ui.res

import android.content.res.Resources
import android.util.TypedValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@ReadOnlyComposable
private fun resources(): Resources {
    LocalConfiguration.current
    return LocalContext.current.resources
}

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = resources().getString(id)

@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String = resources().getString(id, *formatArgs)

@Composable
@ReadOnlyComposable
fun stringArrayResource(id: Int): Array<String> = resources().getStringArray(id)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int): String = resources().getQuantityString(id, count)

@Composable
@ReadOnlyComposable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    resources().getQuantityString(id, count, *formatArgs)

@Composable
@ReadOnlyComposable
fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))

@Composable
@ReadOnlyComposable
fun dimensionResource(id: Int): Dp {
    val res = resources()
    return (res.getDimension(id) / res.displayMetrics.density).dp
}

@Composable
@ReadOnlyComposable
fun integerResource(id: Int): Int = resources().getInteger(id)

@Composable
@ReadOnlyComposable
fun booleanResource(id: Int): Boolean = resources().getBoolean(id)

@Composable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    val res = context.resources
    val value = remember(id) { TypedValue().also { res.getValue(id, it, true) } }
    val path = value.string?.toString().orEmpty()
    return if (path.endsWith(".xml")) {
        val vector = remember(id, context.theme) { AndroidVectorXml.read(res, context.theme, id) }
        rememberVectorPainter(vector)
    } else {
        val bitmap = remember(id) { loadImageBitmap(res, id) }
        remember(bitmap) { BitmapPainter(bitmap) }
    }
}

@Composable
fun imageResource(id: Int): ImageBitmap {
    val res = LocalContext.current.resources
    return remember(id) { loadImageBitmap(res, id) }
}

@Composable
fun vectorResource(id: Int): ImageVector {
    val context = LocalContext.current
    return remember(id, context.theme) { AndroidVectorXml.read(context.resources, context.theme, id) }
}

fun ImageBitmap.Companion.imageResource(res: Resources, id: Int): ImageBitmap = loadImageBitmap(res, id)

private fun loadImageBitmap(res: Resources, id: Int): ImageBitmap {
    val bytes = res.openRawResource(id).use { it.readBytes() }
    return org.jetbrains.skia.Image.makeFromEncoded(bytes).toComposeImageBitmap()
}
