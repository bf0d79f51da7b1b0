/*
 * Declares the actions the wallet details screen can send, one factory per action, each made by
 * the inherited intent helper under its own string name.
 */
package com.garmetor.common.feature.finances.ui.wallets.details

import com.garmetor.common.feature.finances.domain.entity.Transaction
import com.garmetor.common.feature.finances.domain.wallet.entity.Wallet
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val removeWallet: UiIntentFactory0 = intent("removeWallet")
    val openDetails: UiIntentFactory0 = intent("openDetails")
    val confirmRemoveWallet: UiIntentFactory0 = intent("confirmRemoveWallet")
    val verifyWallet: UiIntentFactory0 = intent("verifyWallet")
    /**
     * Unlike the argument-free intents, this one carries the chosen Wallet.Action, and
     * openTransactionDetails below likewise carries the Transaction to open.
     */
    val performAction: UiIntentFactory1<Wallet.Action> = intent<Wallet.Action>("performAction")
    val openTransactionDetails: UiIntentFactory1<Transaction> = intent<Transaction>("openTransactionDetails")
    val requestNextTransactionsPage: UiIntentFactory0 = intent("requestNextTransactionsPage")
    val refresh: UiIntentFactory0 = intent("refresh")
}
