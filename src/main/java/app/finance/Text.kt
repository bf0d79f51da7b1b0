/*
 * Content that holds one string; TextList can group such items into a list.
 */
package app.finance

internal data class Text(
    val content: String
) : Content
