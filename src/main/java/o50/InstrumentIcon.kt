package o50

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Box
import androidx.glance.layout.padding
import androidx.glance.layout.size

/** An instrument's icon: one picture, or the two currencies of a pair (the second may be missing). */
class InstrumentIcon(val first: Bitmap?, val second: Bitmap?)

/** Draws the icon 16 dp high; a pair shows its second picture over the first, shifted right. */
@Composable
fun InstrumentIconImage(icon: InstrumentIcon?) {
    Box(GlanceModifier.size(32.dp, 16.dp)) {
        icon?.first?.let { Image(ImageProvider(it), null, GlanceModifier.size(16.dp)) }
        icon?.second?.let { Image(ImageProvider(it), null, GlanceModifier.padding(start = 10.dp).size(16.dp)) }
    }
}
