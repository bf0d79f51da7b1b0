/*
 * Emits a text widget node into a custom widget tree, and reads a Parcelable of a required class
 * from a Bundle on any Android version.
 */
package app.util3

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import app.compat.BundleApi34
import app.widget.WidgetApplier
import app.widget.WidgetModifier
import app.widget.text.TextElement
import app.widget.text.WidgetTextStyle

/**
 * The TextElement is created once by the factory, and on later recompositions each set call writes
 * its property only when that argument has changed; key becomes the element's text.
 */
@Composable
fun ProvideViewModel(
    key: String,
    modifier: WidgetModifier,
    style: WidgetTextStyle,
    maxLines: Int
) {
    ComposeNode<TextElement, WidgetApplier>(
        factory = ::TextElement,
        update = {
            set(key) { this.text = it }
            set(modifier) { this.modifier = it }
            set(style) { this.style = it }
            set(maxLines) { this.maxLines = it }
        }
    )
}

object BundleUtils {
    /**
     * Returns null when the key is absent or when the stored value is not an instance of clazz, so
     * callers cast the result to clazz.
     */
    inline fun getParcelableCompat(
        bundle: Bundle,
        key: String,
        clazz: Class<*>,
    ): Any? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            BundleApi34.getParcelable(bundle, key, clazz)
        } else {
            val it = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(it)) it else null
        }
}
