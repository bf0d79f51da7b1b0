/*
 * Maps a list index to a content type by fetching the item there and applying the per-item
 * function.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

private class CopyingConfigurationContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item: Any = items[index]

        return contentType(item)
    }
}
