/*
 * Declares the dashboard screen's user intents as fields, grouped by section: navigation,
 * instruments, calendar events, signals, traders, and the more, search and banner actions. Each
 * one comes from the inherited intent factory with a string name, plus a type argument when the
 * action carries a value such as a symbol, tab, trader or banner.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import androidx.compose.runtime.Stable
import com.garmetor.core.domain.entity.Symbol
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
import com.garmetor.jaldalia.feature.dashboard.domain.entity.CalendarEvent
import com.garmetor.jaldalia.feature.dashboard.ui.entity.CalendarEventsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import ru.evlarex.mvi.BaseViewIntents

@Stable
class ViewIntents : BaseViewIntents() {
    // region on view

    val navigateBack = intent("navigateBack")

    // endregion

    // region instruments

    val openInstrument = intent<Symbol>("openInstrument")

    /**
     * Takes no value, unlike openInstrument, which carries the chosen Symbol.
     */
    val openInstruments = intent("openInstruments")

    val selectInstrumentsTab = intent<InstrumentsTab>("selectInstrumentsTab")

    // endregion

    // region calendar events

    val openCalendarEvents = intent("openCalendarEvents")

    val openCalendarEvent = intent<CalendarEvent>("openCalendarEvent")

    val selectCalendarEventsTab = intent<CalendarEventsTab>("selectCalendarEventsTab")

    /**
     * Carries the calendar tab to reload. Switching tabs goes through selectCalendarEventsTab
     * instead.
     */
    val retryCalendarEventsTab = intent<CalendarEventsTab>("retryCalendarEventsTab")

    // endregion

    // region signals

    val openSignals = intent("openSignals")

    val openSignal = intent("openSignals")

    val selectSignalsTab = intent<SignalsTab>("selectSignalsTab")

    // endregion

    // region traders

    val openTrader = intent<Trader>("traderClick")

    val openTraders = intent("openTraders")

    val selectTradersTab = intent<TradersCategory>("selectTradersTab")

    /**
     * Carries the traders category to reload, the same key type as TradersBlock.Ready's map.
     */
    val retryTradersTab = intent<TradersCategory>("retryTradersTab")

    // endregion

    val openMore = intent("openMore")

    val openSearch = intent("openSearch")

    /**
     * Both banner intents carry the Banner itself, so the handler knows which banner was acted on.
     */
    val openHint = intent<Banner>("openHint")

    val bannerAction = intent<Banner>("bannerAction")
}
