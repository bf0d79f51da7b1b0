/*
 * Declares three named intents through the inherited intent factory: navigateBack carries no
 * payload, and the other two carry a WithdrawalMethods.Type or a Withdrawal.
 */
package com.garmetor.common.feature.finances.ui.wallets.method

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {

    val navigateBack = intent("navigateBack")

    val selectMethodType = intent<WithdrawalMethods.Type>("selectMethodType")

    val selectMethod = intent<Withdrawal>("selectMethod")
}
