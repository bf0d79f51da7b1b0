/*
 * Holds everything the accounts screen renders. accounts is the already filtered list, while
 * availableKinds and showFilters derive from all loaded data. Filters keeps the user's choices,
 * and a null mode or platform means that filter is off.
 */
package com.garmetor.jaldalia.feature.account.ui.accounts

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.account.domain.entity.Account

@Immutable
data class ViewState(
    val accounts: List<Account> = emptyList(),
    val refreshing: Boolean = false,
    val operationRunning: Boolean = false,
    val availableKinds: List<Account.Kind> = emptyList(),
    val showFilters: Boolean = false,

    val accountsState: ContentLoadState = ContentLoadState.NotStarted,
    val tabs: List<Tab> = emptyList(),
    val filters: Filters = Filters(),
    val visibilityToggleAvailable: Boolean = false,
) {
    @Immutable
    data class Filters(
        val tab: Tab = Tab.All,
        val mode: Account.Mode? = null,
        val platform: Account.Platform? = null,
        val showHidden: Boolean = false,
    )

    enum class Tab { All, Trading, Copying, CQF, Other }
}
