/*
 * Declares the named intents the transaction-history filter screen can send, each built with the
 * base class's intent helper.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import androidx.compose.runtime.internal.StabilityInferred
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter
import ru.evlarex.mvi.BaseViewIntents

@StabilityInferred(parameters = 0)
class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val applyFilter = intent("applyFilter")

    val reset = intent("reset")

    val showCurrencySelector = intent("showCurrencySelector")
    /**
     * Carries a String payload, as do the status and type selectors below.
     */
    val selectCurrency = intent<String>("selectCurrency")
    val selectAllCurrency = intent("selectAllCurrency")

    val selectStatus = intent<String>("selectStatus")

    val selectType = intent<String>("selectType")

    /**
     * Unlike the String selectors, this intent takes a TransactionsFilter.Period value directly.
     */
    val selectPeriod = intent<TransactionsFilter.Period>("selectPeriod")
    val selectAllPeriods = intent("selectAllPeriods")
    val selectCustomPeriod = intent("selectCustomPeriod")
}
