package com.garmetor.jaldalia.feature.dashboard.routing.mappers

import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardResult
import ru.evlarex.mvi.ScreenResult

/**
 * Main gives an empty list, so no screen result is pushed; each other state opens exactly one
 * screen with a fixed default tab.
 */
fun DashboardFlowState.toScreenFlowState() = when (this) {
    is DashboardFlowState.Main ->
        emptyList()
    is DashboardFlowState.Calendar ->
        listOf(DashboardResult.Calendar(CalendarEventsTab.Soon))
    is DashboardFlowState.Instrument ->
        listOf(DashboardResult.InstrumentDetails(this.symbol))
    is DashboardFlowState.Signals ->
        listOf(DashboardResult.Signals(SignalsTab.Favorite))
}.map(::ScreenResult)
