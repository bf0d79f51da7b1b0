/*
 * Declares the screen's intents. The typed ones carry the new query, each section's expand flag,
 * or a tapped row's symbol or user id, and the view model turns them into state or navigation.
 */
package com.garmetor.jaldalia.feature.globalsearch.ui.screen

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UserId
import ru.evlarex.mvi.BaseViewIntents

class ViewIntents : BaseViewIntents() {
    val navigateBack = intent("navigateBack")
    val updateSearchQuery = intent<String>("updateSearchQuery")
    val clearSearchQuery = intent("clearSearchQuery")
    val expandInstruments = intent<Boolean>("expandInstruments")
    val selectInstrument = intent<Symbol>("selectInstrument")
    val expandTraders = intent<Boolean>("expandTraders")
    val selectTrader = intent<UserId>("selectTrader")
}
