/*
 * Immutable screen snapshot with loading flags, an optional wallet, and whether repeating is
 * offered.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

/**
 * The defaults describe a screen that is not loading and has no wallet.
 */
@Immutable
data class ViewState(
    val loading: Boolean = false,
    val wallet: Wallet? = null,
    val repeatActionIsAvailable: Boolean = false,
    val getRepeatTransactionMethodIsInProgress: Boolean = false
)
