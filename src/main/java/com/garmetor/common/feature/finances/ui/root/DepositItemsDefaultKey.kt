package com.garmetor.common.feature.finances.ui.root

// Default content type of a list item: none.
private object DepositItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Every item gets the same null, so content type never distinguishes items.
     */
    override fun invoke(item: Any?): Nothing? = null
}
