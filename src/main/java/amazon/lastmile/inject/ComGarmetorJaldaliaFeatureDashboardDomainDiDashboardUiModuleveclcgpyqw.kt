/*
 * Puts each dashboard screen's view-model provider into kotlin-inject multibound sets. Every
 * member of DashboardUiModuleveclcgpyqw is overridden with @Provides and @IntoSet and returns the
 * parent's default result for the factory it receives. The nine bindings split by factory shape.
 * The four keyed by a String, InstrumentsTab, SignalsTab or TradersCategory go into the
 * AssistedViewModelProvider set. The five argument-free ones (calendar filter, calendars, main,
 * hint, signals filter) go into the ViewModelProvider set. Each method only adds one element to a
 * set, so the order of the methods carries no meaning.
 */
package amazon.lastmile.inject

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardUiModuleveclcgpyqw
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

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(DashboardUiModuleveclcgpyqw::class)
public interface ComGarmetorJaldaliaFeatureDashboardDomainDiDashboardUiModuleveclcgpyqw :
    DashboardUiModuleveclcgpyqw {
    /**
     * The String argument is provided by the caller when a calendar details view model is built;
     * the injector supplies only the lambda.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindCalendarDetailsViewModel(factory: (String) -> CalendarDetailsViewModel): AssistedViewModelProvider =
        super.bindCalendarDetailsViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindCalendarFilterViewModel(factory: () -> CalendarFilterViewModel): ViewModelProvider =
        super.bindCalendarFilterViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindCalendarsViewModel(factory: () -> CalendarsViewModel): ViewModelProvider = super.bindCalendarsViewModel(
        factory,
    )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindDashboardMainViewModel(factory: () -> DashboardMainViewModel): ViewModelProvider = super.bindDashboardMainViewModel(
        factory,
    )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindHintViewModel(factory: () -> HintViewModel): ViewModelProvider = super.bindHintViewModel(
        factory,
    )

    /**
     * One factory lambda covers every InstrumentsTab value, because the caller picks the tab when
     * it invokes it. SignalsTab and TradersCategory below follow the same pattern.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindInstrumentsViewModel(factory: (InstrumentsTab) -> InstrumentsViewModel): AssistedViewModelProvider =
        super.bindInstrumentsViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindSignalsFilterViewModel(factory: () -> SignalsFilterViewModel): ViewModelProvider =
        super.bindSignalsFilterViewModel(
            factory,
        )

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindSignalsViewModel(factory: (SignalsTab) -> SignalsViewModel): AssistedViewModelProvider =
        super.bindSignalsViewModel(
            factory,
        )

    /**
     * TradersCategory is the only input left to the caller here; any other dependencies of
     * TradersViewModel are resolved by kotlin-inject.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindTradersViewModel(factory: (TradersCategory) -> TradersViewModel): AssistedViewModelProvider =
        super.bindTradersViewModel(
            factory,
        )
}
