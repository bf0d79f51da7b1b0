/*
 * Key function that ignores its argument and always returns null.
 */
package com.garmetor.jaldalia.feature.market.ui.component

object MarketTabContentDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
