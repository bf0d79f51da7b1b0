/*
 * Declares the screen's user intents as named entries registered through the base class's intent
 * helper. Most carry no payload, while the deposit, withdrawal and action intents carry a Deposit,
 * Withdrawal or RootAction.
 */
package com.garmetor.common.feature.finances.ui.root

import androidx.compose.runtime.Stable

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.ui.root.entity.RootAction

import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val openDepositList = intent("openDepositList")
    /**
     * Registered under the name "openDeposit" rather than the property's name. selectWithdrawal
     * below is likewise registered as "openWithdrawal".
     */
    val selectDeposit = intent<Deposit>("openDeposit")
    val selectDemoDeposit = intent("selectDemoDeposit")
    val retryDeposits = intent("retryDeposits")
    val openWithdrawalList = intent("openWithdrawalList")
    val selectWithdrawal = intent<Withdrawal>("openWithdrawal")
    val retryWithdrawals = intent("retryWithdrawals")
    val openSupport = intent("openSupport")
    val retryAmounts = intent("retryAmounts")
    val showHoldInformer = intent("showHoldInformer")
    val handleAction = intent<RootAction>("handleAction")
    val refresh = intent("refresh")
}
