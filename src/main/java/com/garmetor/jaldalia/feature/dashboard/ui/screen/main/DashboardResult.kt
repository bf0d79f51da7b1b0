/*
 * Closed set of results the dashboard screen can produce, each carrying only the key its
 * constructor names: a tab, an id, a symbol, a link, hint text or a whole trader. Because the
 * interface is sealed, a `when` over it can cover every case, and @Immutable marks every variant
 * as stable for Compose.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

@Immutable
sealed interface DashboardResult {

    @Immutable
    data class Calendar(val tab: CalendarEventsTab) : DashboardResult

    /**
     * The event is identified by a plain String uuid, not a typed id.
     */
    @Immutable
    data class CalendarDetails(val uuid: String) : DashboardResult

    @Immutable
    data class Instruments(val tab: InstrumentsTab) : DashboardResult

    @Immutable
    data class Signals(val tab: SignalsTab) : DashboardResult

    @Immutable
    data class Traders(val tab: TradersCategory) : DashboardResult

    @Immutable
    data class InstrumentDetails(val symbol: Symbol) : DashboardResult

    /**
     * Carries the hint's title and its body as HTML text.
     */
    @Immutable
    data class Hint(val title: String, val htmlData: String) : DashboardResult

    @Immutable
    data class WebView(val link: UrlPath) : DashboardResult

    /**
     * Carries only the trader's id, while Copy below carries the full Trader object.
     */
    @Immutable
    data class ConfigureCopying(val traderId: UserId) : DashboardResult

    @Immutable
    data class Copy(val trader: Trader) : DashboardResult
}
