// Stand-in for androidx.glance.unit.ColorProvider of androidx.glance:glance (an AAR that no registry
// here serves): a colour, fixed or read from a colour resource.
package androidx.glance.unit

import android.content.Context
import androidx.compose.ui.graphics.Color

interface ColorProvider {
    fun getColor(context: Context): Color
}

private class FixedColorProvider(val color: Color) : ColorProvider {
    override fun getColor(context: Context): Color = color
}

private class ResourceColorProvider(val resId: Int) : ColorProvider {
    override fun getColor(context: Context): Color = Color(context.getColor(resId))
}

fun ColorProvider(color: Color): ColorProvider = FixedColorProvider(color)

fun ColorProvider(resId: Int): ColorProvider = ResourceColorProvider(resId)
