/*
 * Content made of an ordered list of Content items, which may themselves be TextLists.
 */
package app.finance

internal data class TextList(
    val content: List<Content>
) : Content
