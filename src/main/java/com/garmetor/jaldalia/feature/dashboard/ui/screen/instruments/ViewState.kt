/*
 * Holds the selected tab and per-tab instrument lists; every InstrumentsTab entry maps to an empty
 * list by default, so each tab has a key before data loads.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments

import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

@Immutable
data class ViewState(
    val currentInstrumentsTab: InstrumentsTab = InstrumentsTab.Favorites,
    val instruments: Map<InstrumentsTab, List<InstrumentUi>> =
        InstrumentsTab.entries.associateWith { emptyList() },
)
