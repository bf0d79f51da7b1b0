// Stand-in for com.google.android.material.textfield (material, an AAR that no registry here serves):
// a layout around one edit text that shows its hint, helper text and error beneath it.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

open class TextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr)

open class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val errorView = TextView(context).apply { visibility = View.GONE }
    private val helperView = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        super.addView(helperView, -1, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        super.addView(errorView, -1, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    var editText: EditText? = null
        private set

    var hint: CharSequence? = null
        set(value) {
            field = value
            editText?.hint = value
        }

    var isErrorEnabled: Boolean = false
        set(value) {
            field = value
            errorView.visibility = if (value && !error.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

    var error: CharSequence? = null
        set(value) {
            field = value
            errorView.text = value
            if (!value.isNullOrEmpty()) isErrorEnabled = true else errorView.visibility = View.GONE
        }

    var helperText: CharSequence? = null
        set(value) {
            field = value
            helperView.text = value
            helperView.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is EditText && editText == null) {
            editText = child
            hint?.let { child.hint = it }
            super.addView(child, 0, params)
        } else {
            super.addView(child, index, params)
        }
    }
}
