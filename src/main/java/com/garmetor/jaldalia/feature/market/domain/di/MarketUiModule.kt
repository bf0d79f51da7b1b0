/*
 * Contributes one ViewModelProvider per market screen view model into a multibound set within
 * MarketScope. Each provider pairs a view model class with a factory lambda from kotlin-inject.
 * The lambda's parameters are the runtime arguments the screen passes in when it creates the view
 * model.
 */
package com.garmetor.jaldalia.feature.market.domain.di

import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MarketScope::class)
interface MarketUiModule {

  /**
   * The Boolean is supplied by the caller when the factory runs, not by the graph.
   */
  @IntoSet
  @Provides
  fun bindMarketMainViewModel(
    factory: (Boolean) -> MarketMainViewModel,
  ): ViewModelProvider = ViewModelProvider(MarketMainViewModel::class, factory)

  @IntoSet
  @Provides
  fun bindAnalyticsListViewModel(
    factory: (MarketTab) -> AnalyticsListViewModel,
  ): ViewModelProvider = ViewModelProvider(AnalyticsListViewModel::class, factory)

  /**
   * Takes two caller-supplied arguments here, a tab and a stock type, in that order.
   */
  @IntoSet
  @Provides
  fun bindInstrumentsListViewModel(
    factory: (MarketTab, StockType) -> InstrumentsListViewModel,
  ): ViewModelProvider = ViewModelProvider(InstrumentsListViewModel::class, factory)

  @IntoSet
  @Provides
  fun bindAnalyticsDetailsViewModel(
    factory: (Analytics) -> AnalyticsDetailsViewModel,
  ): ViewModelProvider = ViewModelProvider(AnalyticsDetailsViewModel::class, factory)
}
