// Stand-in for androidx.core.widget.TextViewCompat of androidx.core:core (an AAR that no registry
// here serves): the metrics a text view lays its text out with.
package androidx.core.widget

import android.text.TextPaint
import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat

object TextViewCompat {
    @JvmStatic
    fun getTextMetricsParams(textView: TextView): PrecomputedTextCompat.Params =
        PrecomputedTextCompat.Params(TextPaint(textView.paint))
}
