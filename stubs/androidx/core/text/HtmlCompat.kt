// Stand-in for androidx.core.text.HtmlCompat and PrecomputedTextCompat of androidx.core:core (an AAR
// that no registry here serves): HTML through the framework's Html; precomputed text is the text
// with the metrics it was computed for, made on the given executor (or at once).
package androidx.core.text

import android.text.Html
import android.text.Spanned
import android.text.TextPaint
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

object HtmlCompat {
    const val FROM_HTML_MODE_LEGACY = 0
    const val FROM_HTML_MODE_COMPACT = 63

    @JvmStatic
    fun fromHtml(source: String, flags: Int): Spanned = Html.fromHtml(source, flags)
}

class PrecomputedTextCompat private constructor(
    private val text: CharSequence,
    val params: Params,
) : CharSequence by text {
    class Params(val textPaint: TextPaint)

    override fun toString(): String = text.toString()

    companion object {
        @JvmStatic
        fun create(text: CharSequence, params: Params) = PrecomputedTextCompat(text, params)

        @JvmStatic
        fun getTextFuture(charSequence: CharSequence, params: Params, executor: Executor?): Future<PrecomputedTextCompat> {
            val task = FutureTask(Callable { create(charSequence, params) })
            if (executor != null) executor.execute(task) else task.run()
            return task
        }
    }
}
