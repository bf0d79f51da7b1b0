/*
 * Registers the market feature's view model factories into the multibound provider sets of
 * MarketScope, passing this interface and each injected factory to MarketModuleBindings. All four
 * view models take creation-time arguments, so they land in the AssistedViewModelProvider set,
 * while the plain ViewModelProvider set gets only the fallback entry.
 */
package com.garmetor.jaldalia.feature.market.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel
import marketbindings.MarketModuleBindings
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(MarketScope::class)
public interface MarketUiModuleContribution {
  @Provides
  @IntoSet
  public fun bindAnalyticsDetailsViewModel(factory: (analytic: Analytics) ->
      AnalyticsDetailsViewModel): AssistedViewModelProvider =
      MarketModuleBindings.bindAnalyticsDetailsViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindAnalyticsListViewModel(factory: (tab: MarketTab) -> AnalyticsListViewModel):
      AssistedViewModelProvider = MarketModuleBindings.bindAnalyticsListViewModel(this, factory)

  /**
   * Both parameters are left to the caller, so each creation must pass a MarketTab and a
   * StockType, giving one list view model per pair.
   */
  @Provides
  @IntoSet
  public fun bindInstrumentsListViewModel(factory: (tab: MarketTab, stockType: StockType) ->
      InstrumentsListViewModel): AssistedViewModelProvider =
      MarketModuleBindings.bindInstrumentsListViewModel(this, factory)

  /**
   * isDemo is supplied per creation, so demo and non-demo main view models come from one factory.
   */
  @Provides
  @IntoSet
  public fun bindMarketMainViewModel(factory: (isDemo: Boolean) -> MarketMainViewModel):
      AssistedViewModelProvider = MarketModuleBindings.bindMarketMainViewModel(this, factory)

  /**
   * Gives the plain-provider set an entry from this scope, since none of the view models here are
   * created without arguments.
   */
  @Provides
  @IntoSet
  public
      fun emptyViewModelProvidersFallback(): ViewModelProvider =
      MarketModuleBindings.emptyViewModelProvidersFallback(this)
}
