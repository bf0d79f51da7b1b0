/*
 * Holds one immutable snapshot of the market screen's state: the analytics load status and data,
 * the selected and visible tabs, instruments grouped by tab and by stock type, leaders per tab,
 * the favorites count, sort choices and bottom-sheet flags. Only currentTab lacks a default, so
 * every construction must supply it.
 */
package com.garmetor.jaldalia.feature.market.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi

@Immutable
data class ViewState(
    val analyticsLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val currentTab: MarketTab,
    val visibleTabs: List<MarketTab> = MarketTab.entries,
    val analytics: Map<Analytics.Category, List<Analytics>> = emptyMap(),
    val instruments: Map<MarketTab, List<InstrumentUi>> = emptyMap(),
    val stockInstruments: Map<StockType, List<InstrumentUi>> = emptyMap(),
    val leaders: Map<MarketTab, List<InstrumentUi>> = emptyMap(),
    val favoritesCount: Int? = null,
    val selectedSortPeriod: SortPeriodUI = SortPeriodUI.Today,
    val selectedSortType: SortTypeUI = SortTypeUI.Popular,
    val showBottomSheet: Boolean = false,
    val selectorType: SelectorType = SelectorType.Period,
    val showEmptyListMessage: Boolean = false,
)
