/*
 * Turns a per-item content-type function into an index-based one by applying it to items[index].
 */
package com.garmetor.jaldalia.feature.market.ui.component

class StocksTabContentItemContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
