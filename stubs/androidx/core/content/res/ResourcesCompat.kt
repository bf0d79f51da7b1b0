// Stand-in for androidx.core.content.res.ResourcesCompat of androidx.core:core (an AAR that no
// registry here serves): forwards to the framework's themed resource reads.
package androidx.core.content.res

import android.content.res.Resources
import android.graphics.drawable.Drawable

object ResourcesCompat {
    @JvmStatic
    fun getDrawable(res: Resources, id: Int, theme: Resources.Theme?): Drawable? = res.getDrawable(id, theme)

    @JvmStatic
    fun getColor(res: Resources, id: Int, theme: Resources.Theme?): Int = res.getColor(id, theme)
}
