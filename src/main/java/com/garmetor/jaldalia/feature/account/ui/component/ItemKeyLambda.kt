package com.garmetor.jaldalia.feature.account.ui.component

import com.garmetor.jaldalia.feature.account.domain.entity.Account

// Maps an item index to the key of the item at that index.
private class ItemKeyLambda(
    private val key: (Account.Interaction) -> Any?,
    private val items: List<Account.Interaction>,
) : (Int) -> Any? {
    /**
     * Index must be within items; otherwise the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
