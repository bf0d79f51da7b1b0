package com.garmetor.jaldalia.feature.account.data

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal class AccountsPrimaryUpdater {

    /**
     * The sort uses the updated flag. When disconnected, nothing is primary, so the stable sort
     * keeps the input order.
     */
    suspend operator fun invoke(
        accounts: List<Account>,
        accountMode: Account.Mode,
        isConnected: Boolean
    ): List<Account> {
        // Both flags are derived from the original primary state of each account.
        return accounts.map {
            it.copy(
                isSelected = it.isPrimary && it.mode == accountMode,
                isPrimary = it.isPrimary && isConnected
            )
        }.sortedWith(PrimaryFirstComparator())
    }
}
