/*
 * The closed set of navigation requests that account UI can raise; because the hierarchy is
 * sealed, handlers can match it exhaustively with when.
 */
package com.garmetor.jaldalia.feature.account.ui

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.Account

sealed interface AccountsNavigationEvent {
    @Immutable
    data class Interaction(val account: Account, val interaction: Account.Interaction.Accessibility) : AccountsNavigationEvent

    data object AccountsRequested : AccountsNavigationEvent

    data object AccountsDismissed : AccountsNavigationEvent

    data object SearchRequested : AccountsNavigationEvent

    data object VerifyCard : AccountsNavigationEvent

    @Immutable
    sealed interface TradingActivation : AccountsNavigationEvent {
        @Immutable
        data class ActivateTrading(val account: Account) : TradingActivation

        @Immutable
        data object QuateVel : TradingActivation
    }
}
