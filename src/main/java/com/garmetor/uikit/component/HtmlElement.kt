/*
 * Parsed HTML content as either styled text or a sized image.
 */
package com.garmetor.uikit.component

import android.text.Spanned

sealed class HtmlElement {
    data class Text(val spanned: Spanned) : HtmlElement()
    data class Image(val url: String, val width: Int?, val height: Int?) : HtmlElement()

}
