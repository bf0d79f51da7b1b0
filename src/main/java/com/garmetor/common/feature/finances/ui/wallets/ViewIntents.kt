/*
 * Declares the screen's user actions as named intent factories: navigateToDetails carries the
 * selected Wallet, and the other three carry no argument.
 */
package com.garmetor.common.feature.finances.ui.wallets

import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet

import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateToDetails: UiIntentFactory1<Wallet> = intent<Wallet>("navigateToDetails")
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val refresh: UiIntentFactory0 = intent("refresh")
    val addWallet: UiIntentFactory0 = intent("addWallet")
}
