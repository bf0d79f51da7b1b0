/*
 * Turns a per-deposit content-type function into an index-based one by reading the deposit at that
 * index from items.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

private class DepositItemContentType(
    private val contentType: (item: Deposit) -> Any?,
    private val items: List<Deposit>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
