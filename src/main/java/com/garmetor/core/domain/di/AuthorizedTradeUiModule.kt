/*
 * Registers the trading screens' view models with the AuthorizedScope component. Every function is
 * a multibinding provider: it pairs a view model class with the factory lambda kotlin-inject
 * generates for it and adds that pair to a set. Apart from the empty entry, all of them go into
 * the assisted set. Their factories take data the graph does not hold, such as a Symbol, an active
 * trade or a list of trades.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.core.ui.viewmodel.emptyViewModelProvider
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.ui.screen.analytics.InstrumentAnalyticsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.details.InstrumentDetailsViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ChangeTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.change.ViewState
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.close.CloseTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.open.OpenTradeViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.opened.close.all.CloseAllTradesViewModel
import com.garmetor.jaldalia.feature.trade.ui.screen.trade.pending.cancel.all.CancelAllPendingTradesViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AuthorizedScope::class)
interface AuthorizedTradeUiModule {
    /**
     * This is the same entry the copying module adds. If emptyViewModelProvider yields one shared
     * object, the Set keeps it only once, however many modules contribute it.
     */
    @Provides
    @IntoSet
    fun emptyTradeViewModelProviders(): ViewModelProvider = emptyViewModelProvider

    /**
     * Callers pass two arguments, in order: the Symbol, then the ActiveTrade.Instrument.Direction.
     */
    @Provides
    @IntoSet
    fun bindOpenTradeViewModel(
        factory: (Symbol, ActiveTrade.Instrument.Direction) -> OpenTradeViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(OpenTradeViewModel::class, factory)

    /**
     * Callers pass three arguments, in order: the ActiveTrade.Instrument, a ViewState.Tab and a
     * String. What the String holds is decided inside ChangeTradeViewModel, not here.
     */
    @Provides
    @IntoSet
    fun bindChangeTradeViewModel(
        factory: (ActiveTrade.Instrument, ViewState.Tab, String) -> ChangeTradeViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(ChangeTradeViewModel::class, factory)

    /**
     * The parameter type is Opened, so the compiler rejects any other kind of
     * ActiveTrade.Instrument before it can reach this factory.
     */
    @Provides
    @IntoSet
    fun bindCloseTradeViewModel(
        factory: (ActiveTrade.Instrument.Opened) -> CloseTradeViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(CloseTradeViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindInstrumentAnalyticsViewModel(
        factory: (Symbol) -> InstrumentAnalyticsViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(InstrumentAnalyticsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindInstrumentDetailsViewModel(
        factory: (Symbol) -> InstrumentDetailsViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(InstrumentDetailsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindFullscreenChartViewModel(
        factory: (Symbol) -> FullscreenChartViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(FullscreenChartViewModel::class, factory)

    /**
     * Only lists of Opened instruments compile here. Lists of Pending instruments go to the
     * cancel-all provider below instead.
     */
    @Provides
    @IntoSet
    fun bindCloseAllTradesViewModel(
        factory: (List<ActiveTrade.Instrument.Opened>) -> CloseAllTradesViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(CloseAllTradesViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindCancelAllPendingTradesViewModel(
        factory: (List<ActiveTrade.Instrument.Pending>) -> CancelAllPendingTradesViewModel,
    ): AssistedViewModelProvider = ViewModelProvider(CancelAllPendingTradesViewModel::class, factory)
}
