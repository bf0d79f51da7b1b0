/*
 * Holds one immutable snapshot of the finances root UI state, where deposits, withdrawals, wallets
 * and withdrawal amount each carry their own load state, so each section can be at a different
 * stage.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.entity.Account
import com.garmetor.common.feature.finances.domain.entity.WithdrawalAmount
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.root.entity.RootAction
import com.garmetor.core.ui.content.ContentLoadState

/**
 * All fields are val, so any change means a new instance, usually through copy(). Only targetApp
 * and actions have no default, so a new state starts with every section NotStarted, empty lists,
 * null account and amount, and isRefreshing false.
 */
@Immutable
data class ViewState(
    val targetApp: TargetApp,
    val actions: List<RootAction>,
    val accountInfo: Account? = null,
    val depositContentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val deposits: List<Deposit> = emptyList(),
    val withdrawalContentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val withdrawals: List<Withdrawal> = emptyList(),
    val walletsContentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val hasUnverifiedWallets: Boolean = false,
    val withdrawalAmountContentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val withdrawalAmount: WithdrawalAmount? = null,
    val isRefreshing: Boolean = false,
)
