/*
 * Adapts an (index, item) key function to take only the index, reading items[index].
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.stop.all

class AvailableItemKeyLambda(private val key: (Int, Any?) -> Any, private val items: List<Any?>) : Function1<Int, Any> {

    override operator fun invoke(index: Int) = key(index, items[index])
}
