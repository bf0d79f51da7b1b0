/*
 * Stores the list's first account as primaryAccount in a ViewState copy; an empty list stores
 * null.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist

import com.garmetor.jaldalia.feature.account.domain.entity.Account

internal val PrimaryAccountReducer: suspend (ViewState, List<Account>) -> ViewState = { state, accounts ->
    state.copy(
        primaryAccount = accounts.firstOrNull(),
    )
}
