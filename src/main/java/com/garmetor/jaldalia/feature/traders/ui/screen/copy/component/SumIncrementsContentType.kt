/*
 * Adapts a per-item content-type function into an index-based lookup over the given items.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

class SumIncrementsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = contentType(items[idx])
}
