/*
 * Combines an account and its balance into one Pair, account first, for steps needing both.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.Balance
import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal data object AccountBalancePair {

    suspend operator fun invoke(
        account: Account,
        balance: Balance,
    ) = account to balance
}
