/*
 * Turns a per-item key function into an index-to-key lookup over the given items.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

class SumIncrementsKey(
    private val key: (Any?) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(idx: Int): Any = key(items[idx])
}
