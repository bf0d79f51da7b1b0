/*
 * Turns a per-item key function into an index-based one that returns key(items[index]).
 */
package com.garmetor.jaldalia.feature.market.ui.component

class StocksTabContentItemKey<T>(
    private val key: (T) -> Any?,
    private val items: List<T>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
