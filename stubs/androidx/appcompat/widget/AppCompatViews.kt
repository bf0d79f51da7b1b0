// Stand-in for the widgets of androidx.appcompat:appcompat (an AAR that no registry here serves): the
// framework views under their AppCompat names; AppCompatTextView takes precomputed text through a
// future, set as its text when it is next measured.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import java.util.concurrent.Future

open class AppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : TextView(context, attrs, defStyleAttr) {
    private var precomputed: Future<PrecomputedTextCompat>? = null

    fun setTextFuture(future: Future<PrecomputedTextCompat>?) {
        precomputed = future
        if (future != null) requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        precomputed?.let {
            precomputed = null
            text = it.get()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

open class AppCompatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : EditText(context, attrs, defStyleAttr)

open class AppCompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr)
