// Stand-in for the bottom sheets of com.google.android.material:material (an AAR that no registry
// here serves): a dialog whose content sits in a sheet (a FrameLayout with the design_bottom_sheet
// id, backed by a MaterialShapeDrawable) at the bottom of its window, a behavior per sheet holding
// its state, and the dialog fragment that shows such a dialog.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import java.util.WeakHashMap

class BottomSheetBehavior<V : View> internal constructor() {
    abstract class BottomSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)
        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    internal var sheet: View? = null
    private val callbacks = ArrayList<BottomSheetCallback>()

    var state: Int = STATE_COLLAPSED
        set(value) {
            if (field == value) return
            field = value
            sheet?.let { s ->
                s.visibility = if (value == STATE_HIDDEN) View.GONE else View.VISIBLE
                callbacks.toList().forEach { it.onStateChanged(s, value) }
            }
        }

    var peekHeight: Int = PEEK_HEIGHT_AUTO
    var isHideable: Boolean = true
    var skipCollapsed: Boolean = false
    var isDraggable: Boolean = true

    fun addBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks += callback
    }

    fun removeBottomSheetCallback(callback: BottomSheetCallback) {
        callbacks -= callback
    }

    companion object {
        const val STATE_DRAGGING = 1
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
        const val STATE_HIDDEN = 5
        const val STATE_HALF_EXPANDED = 6
        const val PEEK_HEIGHT_AUTO = -1

        private val behaviors = WeakHashMap<View, BottomSheetBehavior<*>>()

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): BottomSheetBehavior<V> = synchronized(behaviors) {
            behaviors.getOrPut(view) { BottomSheetBehavior<V>().also { it.sheet = view } } as BottomSheetBehavior<V>
        }
    }
}

open class BottomSheetDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : Dialog(context, theme) {
    private val sheet = FrameLayout(getContext()).apply {
        val sheetId = getContext().resources.getIdentifier("design_bottom_sheet", "id", getContext().packageName)
        id = if (sheetId != 0) sheetId else View.generateViewId()
        background = MaterialShapeDrawable()
    }

    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(sheet)

    private val container = FrameLayout(getContext()).apply {
        addView(sheet, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setOnClickListener { if (isCancelableOnTouchOutside) cancel() }
    }

    private var isCancelableOnTouchOutside = true

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        isCancelableOnTouchOutside = cancel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(view: View) {
        sheet.removeAllViews()
        sheet.addView(view)
        super.setContentView(container)
    }

    override fun setContentView(layoutResID: Int) {
        setContentView(layoutInflater.inflate(layoutResID, sheet, false))
    }

    override fun onStart() {
        super.onStart()
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}

open class BottomSheetDialogFragment : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}
