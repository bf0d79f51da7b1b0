/*
 * Holds the dashboard main screen's state as one value: scroll position, the selected tab of each
 * section, instrument lists keyed by tab, and the load state of the traders, calendar and signals
 * blocks. Nullable fields stay null until their data arrives, and the signals block starts as
 * Loading.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Immutable
import com.garmetor.jaldalia.feature.dashboard.domain.entity.BannersAndHints
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.trade.ui.entity.InstrumentUi
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

@Immutable
data class ViewState(
    val listState: LazyListState = LazyListState(),
    val groupName: String? = null,
    val currentInstrumentsTab: InstrumentsTab = InstrumentsTab.Favorites,
    val instruments: Map<InstrumentsTab, List<InstrumentUi>>? = null,
    val currentCalendarEventsTab: CalendarEventsTab = CalendarEventsTab.Soon,
    val currentTradersTab: TradersCategory = TradersCategory.Favorite,
    val currentSignalsTab: SignalsTab = SignalsTab.Favorite,
    val tradersBlock: TradersBlock = TradersBlock.Ready(),
    val calendarBlock: CalendarBlock = CalendarBlock.Ready(),
    val signalsBlock: SignalsBlock = SignalsBlock.Loading,
    val bannersAndHints: BannersAndHints? = null,
    val favoriteInstrumentCount: Int? = null,
    val stopCopyingInProgress: Boolean = false,
)
