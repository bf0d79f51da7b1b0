/*
 * Declares the user intents of the withdrawal method screen, each created by
 * BaseViewIntents.intent under its own string key. Navigating back and refreshing carry no
 * payload, while selecting a method carries a Withdrawal and selecting a method type carries a
 * WithdrawalMethods.Type.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.method

import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.withdrawal.entity.WithdrawalMethods
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
  val navigateBack: UiIntentFactory0 = intent("navigateBack")
  val selectMethod: UiIntentFactory1<Withdrawal> = intent<Withdrawal>("selectMethod")
  val selectMethodType: UiIntentFactory1<WithdrawalMethods.Type> = intent<WithdrawalMethods.Type>("selectMethodType")
  val refresh: UiIntentFactory0 = intent("refresh")
}
