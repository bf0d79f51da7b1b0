/*
 * Declares the user intents of the trader list screen as named factories built by
 * BaseViewIntents.intent. Where a type argument is given, it is the payload the intent carries.
 * The intent references and transitions in this package pick these properties, such as openSort,
 * closeSort and selectSort, and pair them with state updates and actions.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import androidx.compose.runtime.Stable

import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents internal constructor() : BaseViewIntents() {

    val navigateBack = intent("navigateBack")
    val changeTab = intent<TradersCategory>("changeTab")
    val loadNextPage = intent<TradersCategory>("loadNextPage")

    val openTrader = intent<Trader>("openTrader")
    val copyTrader = intent<Trader>("openTrader")
    val stopCopyingTrader = intent<Trader>("openTrader")
    val configureCopying = intent<Trader>("openTrader")

    val openSort = intent("openSort")
    val closeSort = intent("closeSort")
    val selectSort = intent<Sort>("selectSort")

    val openPeriod = intent("openPeriod")
    val closePeriod = intent("closePeriod")
    val selectPeriod = intent<Period>("selectPeriod")

    val openFilters = intent("openFilters")
}
