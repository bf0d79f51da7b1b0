/*
 * Outcomes the account details screen returns to its flow: the QuateVel object, a Settings request
 * naming the account and field to edit, or a trading activation request carrying where it started.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.AccountSettings
import com.garmetor.jaldalia.feature.account.ui.navigation.ToActivationNavigateFrom

sealed interface AccountDetailsResult {

    @Immutable
    data object QuateVel : AccountDetailsResult

    @Immutable
    data class Settings(val settings: AccountSettings) : AccountDetailsResult

    @Immutable
    data class ActivateTrading(val navigateFrom: ToActivationNavigateFrom) : AccountDetailsResult
}
