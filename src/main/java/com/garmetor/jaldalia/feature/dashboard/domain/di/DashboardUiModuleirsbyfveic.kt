/*
 * Registers the dashboard's view model factories with the DashboardScope component. ContributesTo
 * merges this interface into that component, and each IntoSet provider adds one element to a
 * multibound set. The five factories that take no input go into the ViewModelProvider set. The
 * four that take a tab, a traders category or a calendar id go into the AssistedViewModelProvider
 * set.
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
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(DashboardScope::class)
interface DashboardUiModuleirsbyfveic {

    /**
     * kotlin-inject supplies the function-type parameter as a lambda that builds a new
     * DashboardMainViewModel on each call, and the body returns that lambda unchanged as the set
     * element.
     */
    @Provides
    @IntoSet
    fun bindDashboardMainViewModel(factory: () -> DashboardMainViewModel): ViewModelProvider {
        return factory
    }

    /**
     * The component does not bind the tab, so whoever invokes the stored provider must pass it,
     * which is why this factory goes into the assisted set.
     */
    @Provides
    @IntoSet
    fun bindInstrumentsViewModel(
        factory: (tab: InstrumentsTab) -> InstrumentsViewModel,
    ): AssistedViewModelProvider {
        return factory
    }

    @Provides
    @IntoSet
    fun bindSignalsViewModel(factory: (tab: SignalsTab) -> SignalsViewModel): AssistedViewModelProvider {
        return factory
    }

    @Provides
    @IntoSet
    fun bindSignalsFilterViewModel(factory: () -> SignalsFilterViewModel): ViewModelProvider {
        return factory
    }

    /**
     * The TradersCategory is chosen by the caller at call time, the same way as the tab for the
     * instruments and signals entries.
     */
    @Provides
    @IntoSet
    fun bindTradersViewModel(factory: (category: TradersCategory) -> TradersViewModel): AssistedViewModelProvider {
        return factory
    }

    @Provides
    @IntoSet
    fun bindHintViewModel(factory: () -> HintViewModel): ViewModelProvider {
        return factory
    }

    @Provides
    @IntoSet
    fun bindCalendarsViewModel(factory: () -> CalendarsViewModel): ViewModelProvider {
        return factory
    }

    /**
     * The calendar id is a plain String that the caller passes in, not a value taken from the
     * component.
     */
    @Provides
    @IntoSet
    fun bindCalendarDetailsViewModel(factory: (id: String) -> CalendarDetailsViewModel): AssistedViewModelProvider {
        return factory
    }

    /**
     * Without a provider here, this view model would be missing from the merged sets.
     */
    @Provides
    @IntoSet
    fun bindCalendarFilterViewModel(factory: () -> CalendarFilterViewModel): ViewModelProvider {
        return factory
    }
}
