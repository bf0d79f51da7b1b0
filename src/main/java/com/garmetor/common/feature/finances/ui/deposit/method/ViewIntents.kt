/*
 * Declares the four actions the deposit method screen sends: back, choosing a concrete deposit,
 * opening a method type, and refreshing. Each is created by intent under a string name. Only
 * selectMethod and selectMethodType carry an argument.
 */
package com.garmetor.common.feature.finances.ui.deposit.method

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit
import com.garmetor.common.feature.finances.domain.deposit.entity.DepositMethods
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val selectMethod: UiIntentFactory1<Deposit> = intent<Deposit>("selectMethod")
    val selectMethodType: UiIntentFactory1<DepositMethods.Type> = intent<DepositMethods.Type>("selectMethodType")
    val refresh: UiIntentFactory0 = intent("refresh")
}
