/*
 * Builds a lazy-list item key from an index and the item at it.
 */
package com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all

internal class ItemKeyLambdaA<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    override operator fun invoke(i: Int): Any = key(i, items[i])
}
