package com.garmetor.jaldalia.feature.traders.ui.screen.copy.component

// Default key selector for the sum increment items: no explicit key.
object SumIncrementsDefaultKey : (Any?) -> Any? {
    /**
     * Every item maps to null, so no item gets its own key.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
