/*
 * Adds the trading screens' view-model providers to the authorized scope's ViewModelProvider set.
 * Each method wraps a factory lambda under its view-model class, and the lambda's parameter types
 * fix what the caller must pass when a screen opens. Some screens work on a single active trade,
 * the bulk screens take a list of trades in one state, and the instrument screens take a Symbol.
 * All bindings are IntoSet, so the order of the methods does not matter and each class should
 * appear only once.
 */
package com.garmetor.core.domain.di

import com.garmetor.core.domain.entity.Symbol
import com.garmetor.core.ui.viewmodel.ViewModelProvider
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
interface TradeUiModule {
    /**
     * The list is typed to pending instruments only, so opened trades cannot be passed to the
     * cancel-all screen.
     */
    @Provides
    @IntoSet
    fun bindCancelAllPendingTradesViewModel(
        factory: (List<ActiveTrade.Instrument.Pending>) -> CancelAllPendingTradesViewModel,
    ): ViewModelProvider = ViewModelProvider(CancelAllPendingTradesViewModel::class, factory)

    /**
     * Three arguments are required, in this order: the instrument, the tab the screen starts on,
     * and a string whose meaning is defined by ChangeTradeViewModel.
     */
    @Provides
    @IntoSet
    fun bindChangeTradeViewModel(
        factory: (ActiveTrade.Instrument, ViewState.Tab, String) -> ChangeTradeViewModel,
    ): ViewModelProvider = ViewModelProvider(ChangeTradeViewModel::class, factory)

    /**
     * The counterpart of the pending bulk screen, restricted to opened instruments.
     */
    @Provides
    @IntoSet
    fun bindCloseAllTradesViewModel(
        factory: (List<ActiveTrade.Instrument.Opened>) -> CloseAllTradesViewModel,
    ): ViewModelProvider = ViewModelProvider(CloseAllTradesViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindCloseTradeViewModel(
        factory: (ActiveTrade.Instrument.Opened) -> CloseTradeViewModel,
    ): ViewModelProvider = ViewModelProvider(CloseTradeViewModel::class, factory)

    /**
     * This factory and the next two share the same Symbol-only signature; the class key is the
     * only thing that tells them apart.
     */
    @Provides
    @IntoSet
    fun bindFullscreenChartViewModel(factory: (Symbol) -> FullscreenChartViewModel): ViewModelProvider =
        ViewModelProvider(FullscreenChartViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindInstrumentAnalyticsViewModel(
        factory: (Symbol) -> InstrumentAnalyticsViewModel,
    ): ViewModelProvider = ViewModelProvider(InstrumentAnalyticsViewModel::class, factory)

    @Provides
    @IntoSet
    fun bindInstrumentDetailsViewModel(
        factory: (Symbol) -> InstrumentDetailsViewModel,
    ): ViewModelProvider = ViewModelProvider(InstrumentDetailsViewModel::class, factory)

    /**
     * Opening a trade needs both the symbol and a direction, so the caller picks the direction
     * before the view model exists.
     */
    @Provides
    @IntoSet
    fun bindOpenTradeViewModel(
        factory: (Symbol, ActiveTrade.Instrument.Direction) -> OpenTradeViewModel,
    ): ViewModelProvider = ViewModelProvider(OpenTradeViewModel::class, factory)
}
