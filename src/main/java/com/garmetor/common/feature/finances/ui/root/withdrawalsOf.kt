/*
 * Builds one withdrawal list: wallets mapped through asWithdrawal, then favourite methods
 * appended.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asWithdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

internal infix fun WithdrawalMethods?.withdrawalsOf(wallets: List<Wallet>) = buildList {
    wallets.mapTo(this) { it.asWithdrawal() }
    // A null receiver or favourite list adds nothing; 2 wallets and 1 favourite give 3 entries.
    addAll(this@withdrawalsOf?.favourite.orEmpty())
}
