// Stand-in for androidx.core.graphics.drawable.DrawableCompat of androidx.core:core (an AAR that no
// registry here serves): forwards tinting to the drawable.
package androidx.core.graphics.drawable

import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

object DrawableCompat {
    @JvmStatic
    fun setTint(drawable: Drawable, tint: Int) = drawable.setTint(tint)

    @JvmStatic
    fun getColorFilter(drawable: Drawable): ColorFilter? = drawable.colorFilter

    @JvmStatic
    fun wrap(drawable: Drawable): Drawable = drawable
}
