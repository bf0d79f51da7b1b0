/*
 * Results the accounts screen hands back to its caller: open the details of a chosen account, or
 * start creating a new one.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.Account

@Immutable
sealed interface AccountsResult {

    @Immutable
    data class Details(val account: Account) : AccountsResult

    @Immutable
    data object CreateAccount : AccountsResult
}
