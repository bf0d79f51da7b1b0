// Stand-in for androidx.constraintlayout:constraintlayout (an AAR that no registry here serves): a
// ConstraintLayout that lays its children out as a FrameLayout does (their constraints are not
// solved), and a Group whose visibility is given to the views it references.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class ConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

open class Group @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var referencedIds: IntArray = IntArray(0)

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val root = parent as? View ?: return
        referencedIds.forEach { id -> root.findViewById<View>(id)?.visibility = visibility }
    }
}
