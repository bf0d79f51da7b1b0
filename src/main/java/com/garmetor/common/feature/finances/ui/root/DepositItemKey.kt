/*
 * Turns a per-deposit key function into an index-based one by applying it to the deposit at that
 * index.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

private class DepositItemKey(
    private val key: (item: Deposit) -> Any,
    private val items: List<Deposit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
