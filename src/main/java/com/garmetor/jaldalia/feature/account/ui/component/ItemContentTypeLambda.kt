package com.garmetor.jaldalia.feature.account.ui.component

import com.garmetor.jaldalia.feature.account.domain.entity.Account

// Maps an item index to the content type of the item at that index.
private class ItemContentTypeLambda(
    private val contentType: (Account.Interaction) -> Any?,
    private val items: List<Account.Interaction>,
) : (Int) -> Any? {
    /**
     * Index must be within items, so this must wrap the same list the lazy list is sized from.
     */
    override fun invoke(index: Int): Any? =
        contentType.invoke(items[index])
}
