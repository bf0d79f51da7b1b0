/*
 * Holds one immutable snapshot of the account details screen: the investor, two banner flags,
 * three lists of detail entries, and a flag for a running operation.
 */
package com.garmetor.jaldalia.feature.account.ui.details

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import com.garmetor.jaldalia.feature.account.ui.component.AccountDetailsEntry

/**
 * Only investor has no default, so a fresh state shows no banners, empty lists and no running
 * operation.
 */
@Immutable
data class ViewState(
    val investor: Account.Investor?,
    val showBecomeTraderBanner: Boolean = false,
    val showCTraderBanner: Boolean = false,
    val general: List<AccountDetailsEntry> = emptyList(),
    val trading: List<AccountDetailsEntry> = emptyList(),
    val details: List<AccountDetailsEntry> = emptyList(),
    val operationRunning: Boolean = false,
)
