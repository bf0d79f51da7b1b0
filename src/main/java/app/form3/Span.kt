/*
 * Applies an Android StyleSpan to the characters between positions start and end.
 */
package app.form3

import android.text.style.StyleSpan

data class Span(
    val span: StyleSpan,
    val start: Int,
    val end: Int,
)
