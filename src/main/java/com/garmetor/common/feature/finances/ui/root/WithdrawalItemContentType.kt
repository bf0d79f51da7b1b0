/*
 * Turns a per-withdrawal content-type function into an index-based one by reading the withdrawal
 * at that index from items.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal

private class WithdrawalItemContentType(
    private val contentType: (item: Withdrawal) -> Any?,
    private val items: List<Withdrawal>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
