// Stand-in for androidx.cardview.widget.CardView (an AAR that no registry here serves): a FrameLayout
// drawn on a rounded, elevated card background.
package androidx.cardview.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val card = GradientDrawable().apply { setColor(Color.WHITE) }

    init {
        background = card
    }

    var radius: Float
        get() = card.cornerRadius
        set(value) {
            card.cornerRadius = value
        }

    var cardElevation: Float
        get() = elevation
        set(value) {
            elevation = value
        }

    var preventCornerOverlap: Boolean = true
    var useCompatPadding: Boolean = false

    fun setCardBackgroundColor(color: Int) = card.setColor(color)

    fun setCardBackgroundColor(color: ColorStateList?) = card.setColor(color)
}
