/*
 * Adds one ViewModelProvider per dashboard screen to the multibound set of the DashboardScope
 * graph, each pairing a view-model class with a lambda that builds it. kotlin-inject generates
 * those lambdas: a no-argument one builds a new view model from the graph on each call, while a
 * lambda with a parameter passes its argument through as an assisted value. Screens that need an
 * id, tab or category are therefore created per item, with everything else injected.
 */
package com.garmetor.jaldalia.feature.dashboard.domain.di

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
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(DashboardScope::class)
public interface DashboardUiModule {
    /**
     * Callers must supply the id when they create the view model, because the graph cannot provide
     * it.
     */
    @Provides
    @IntoSet
    public fun bindCalendarDetailsViewModel(factory: (id: String) -> CalendarDetailsViewModel): ViewModelProvider =
        ViewModelProvider(CalendarDetailsViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindCalendarFilterViewModel(factory: () -> CalendarFilterViewModel): ViewModelProvider =
        ViewModelProvider(CalendarFilterViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindCalendarsViewModel(factory: () -> CalendarsViewModel): ViewModelProvider =
        ViewModelProvider(CalendarsViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindDashboardMainViewModel(factory: () -> DashboardMainViewModel): ViewModelProvider =
        ViewModelProvider(DashboardMainViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindHintViewModel(factory: () -> HintViewModel): ViewModelProvider =
        ViewModelProvider(HintViewModel::class, factory)

    /**
     * The tab is passed in at creation time, so this one binding serves every instruments tab.
     */
    @Provides
    @IntoSet
    public fun bindInstrumentsViewModel(factory: (data: InstrumentsTab) -> InstrumentsViewModel): ViewModelProvider =
        ViewModelProvider(InstrumentsViewModel::class, factory)

    @Provides
    @IntoSet
    public fun bindSignalsFilterViewModel(factory: () -> SignalsFilterViewModel): ViewModelProvider =
        ViewModelProvider(SignalsFilterViewModel::class, factory)

    /**
     * As with instruments, the SignalsTab comes from the caller rather than the graph.
     */
    @Provides
    @IntoSet
    public fun bindSignalsViewModel(factory: (data: SignalsTab) -> SignalsViewModel): ViewModelProvider =
        ViewModelProvider(SignalsViewModel::class, factory)

    /**
     * The TradersCategory is also assisted, so each category gets its own instance from the same
     * factory.
     */
    @Provides
    @IntoSet
    public fun bindTradersViewModel(factory: (data: TradersCategory) -> TradersViewModel): ViewModelProvider =
        ViewModelProvider(TradersViewModel::class, factory)
}
