/*
 * Registers the dashboard's nine view model factories with the dependency graph, so screens obtain
 * view models through providers instead of building them. Each method takes a factory function
 * that kotlin-inject supplies, and hands it to DashboardModuleBindings together with this
 * interface. The provider that comes back goes into a multibound set. Factories with no parameters
 * become ViewModelProvider entries. Those taking an id, tab or category become
 * AssistedViewModelProvider entries, and that argument is given each time a view model is created.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.di

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.dashboard.ui.entity.InstrumentsTab
import com.garmetor.jaldalia.feature.dashboard.ui.entity.SignalsTab
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.CalendarsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendar.filter.CalendarFilterViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails.CalendarDetailsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.hint.HintViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.instruments.InstrumentsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.main.DashboardMainViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.SignalsViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.signals.filter.SignalsFilterViewModel
import com.garmetor.jaldalia.feature.dashboard.ui.screen.traders.TradersViewModel
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import dashboardbindings.DashboardModuleBindings
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * kotlin-inject-anvil merges this interface into the component generated for DashboardScope, so no
 * component has to list it by hand.
 */
@ContributesTo(DashboardScope::class)
public interface DashboardUiModuleContribution {
  /**
   * The String parameter is not injected; kotlin-inject leaves it to the caller, so a call such as
   * factory("42") builds a details view model for that id while every other dependency comes from
   * the graph.
   */
  @Provides
  @IntoSet
  public fun bindCalendarDetailsViewModel(factory: (id: String) -> CalendarDetailsViewModel):
      AssistedViewModelProvider = DashboardModuleBindings.bindCalendarDetailsViewModel(this,
      factory)

  @Provides
  @IntoSet
  public fun bindCalendarFilterViewModel(factory: () -> CalendarFilterViewModel):
      ViewModelProvider = DashboardModuleBindings.bindCalendarFilterViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindCalendarsViewModel(factory: () -> CalendarsViewModel): ViewModelProvider =
      DashboardModuleBindings.bindCalendarsViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindDashboardMainViewModel(factory: () -> DashboardMainViewModel): ViewModelProvider =
      DashboardModuleBindings.bindDashboardMainViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindHintViewModel(factory: () -> HintViewModel): ViewModelProvider =
      DashboardModuleBindings.bindHintViewModel(this, factory)

  /**
   * Same assisted pattern with an InstrumentsTab argument, so one factory can yield a separate
   * view model for each tab; the signals and traders bindings below follow it with SignalsTab and
   * TradersCategory.
   */
  @Provides
  @IntoSet
  public fun bindInstrumentsViewModel(factory: (tab: InstrumentsTab) -> InstrumentsViewModel):
      AssistedViewModelProvider = DashboardModuleBindings.bindInstrumentsViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindSignalsFilterViewModel(factory: () -> SignalsFilterViewModel):
      ViewModelProvider = DashboardModuleBindings.bindSignalsFilterViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindSignalsViewModel(factory: (tab: SignalsTab) -> SignalsViewModel):
      AssistedViewModelProvider = DashboardModuleBindings.bindSignalsViewModel(this, factory)

  @Provides
  @IntoSet
  public fun bindTradersViewModel(factory: (category: TradersCategory) -> TradersViewModel):
      AssistedViewModelProvider = DashboardModuleBindings.bindTradersViewModel(this, factory)
}
