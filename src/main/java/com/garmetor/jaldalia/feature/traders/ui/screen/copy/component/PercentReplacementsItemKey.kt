/*
 * Maps a list index to a key by fetching the item there and applying the key function.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

private class PercentReplacementsItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item: Any = items[index]

        return key(item)
    }
}
