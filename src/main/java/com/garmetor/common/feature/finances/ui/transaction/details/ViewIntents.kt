/*
 * Declares the user actions of the details screen as named intent factories. Asking to cancel
 * (cancelTransaction) is separate from confirming it (confirmCancelTransaction), which the dialog
 * sends.
 */
package com.garmetor.common.feature.finances.ui.transaction.details

import com.garmetor.common.feature.finances.domain.entity.Transaction
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

class ViewIntents : BaseViewIntents() {

    val cancelTransaction: UiIntentFactory1<Transaction.Id> = intent<Transaction.Id>("cancelTransaction")
    val confirmCancelTransaction: UiIntentFactory1<Transaction.Id> = intent<Transaction.Id>("confirmCancelTransaction")
    val repeatTransaction: UiIntentFactory1<Transaction.Id> = intent<Transaction.Id>("repeatTransaction")
    /**
     * This factory takes no argument, unlike the three actions that take a Transaction.Id.
     */
    val verifyWallet: UiIntentFactory0 = intent("verifyWallet")
}
