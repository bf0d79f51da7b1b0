/*
 * Returns the accounts with isPrimary true, in original order, as a new list; may be empty.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal val PrimaryAccountsFilter: suspend (List<Account>) -> List<Account> = { accounts ->
    accounts
        .filter { it.isPrimary }
}
