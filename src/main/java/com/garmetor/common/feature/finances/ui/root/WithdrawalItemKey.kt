/*
 * Turns a per-withdrawal key function into an index-based one by applying it to the withdrawal at
 * that index.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

private class WithdrawalItemKey(
    private val key: (item: Withdrawal) -> Any,
    private val items: List<Withdrawal>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
