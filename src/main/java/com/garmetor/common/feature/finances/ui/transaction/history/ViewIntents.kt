/*
 * Declares the named intents a transaction history screen can emit; only navigateToDetails is
 * declared with a payload type, the chosen Transaction.
 */
package com.garmetor.common.feature.finances.ui.transaction.history

import com.garmetor.common.feature.finances.domain.entity.Transaction

import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateToDetails = intent<Transaction>("navigateToDetails")

    val navigateToFilter = intent("navigateToFilter")

    val navigateBack = intent("navigateBack")

    val requestNextPage = intent("requestNextPage")

    val refresh = intent("refresh")
}
