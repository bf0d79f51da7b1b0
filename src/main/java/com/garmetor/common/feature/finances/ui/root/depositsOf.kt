/*
 * Builds one deposit list: wallets mapped through asDeposit, then favourite methods appended.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import com.garmetor.common.feature.finances.domain.wallet.mappers.asDeposit

internal infix fun DepositMethods?.depositsOf(wallets: List<Wallet>) = buildList {
    wallets.mapTo(this) { it.asDeposit() }
    // A null receiver or favourite list adds nothing, so 2 wallets and 3 favourites give 5
    // entries, wallets first.
    addAll(this@depositsOf?.favourite.orEmpty())
}
