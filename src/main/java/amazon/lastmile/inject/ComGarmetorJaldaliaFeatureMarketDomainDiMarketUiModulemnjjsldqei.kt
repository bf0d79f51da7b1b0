/*
 * Contributes the market feature's view-model providers into kotlin-inject multibound sets. Each
 * member of MarketUiModulemnjjsldqei is overridden with @Provides and @IntoSet and returns the
 * parent's default result for the given factory. All four screen factories take call-time
 * arguments, so they feed the AssistedViewModelProvider set. emptyViewModelProvidersajemnmlywg is
 * this file's single ViewModelProvider entry.
 */
package amazon.lastmile.inject

import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.market.domain.di.MarketUiModulemnjjsldqei
import com.garmetor.jaldalia.feature.market.domain.entity.Analytics
import com.garmetor.jaldalia.feature.market.ui.entity.MarketTab
import com.garmetor.jaldalia.feature.market.ui.entity.StockType
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.details.AnalyticsDetailsViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.analytics.list.AnalyticsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.instrumentslist.InstrumentsListViewModel
import com.garmetor.jaldalia.feature.market.ui.screen.main.MarketMainViewModel

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(MarketUiModulemnjjsldqei::class)
public interface ComGarmetorJaldaliaFeatureMarketDomainDiMarketUiModulemnjjsldqei : MarketUiModulemnjjsldqei {
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindAnalyticsDetailsViewModel(factory: (Analytics) -> AnalyticsDetailsViewModel): AssistedViewModelProvider = super.bindAnalyticsDetailsViewModel(factory)

    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindAnalyticsListViewModel(factory: (MarketTab) -> AnalyticsListViewModel): AssistedViewModelProvider = super.bindAnalyticsListViewModel(factory)

    /**
     * Both the MarketTab and the StockType are passed by the caller, in that order, each time an
     * instruments list view model is built.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindInstrumentsListViewModel(factory: (MarketTab, StockType) -> InstrumentsListViewModel): AssistedViewModelProvider = super.bindInstrumentsListViewModel(factory)

    /**
     * Even a lone Boolean argument makes this an assisted binding, so the market main screen
     * returns AssistedViewModelProvider rather than ViewModelProvider.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun bindMarketMainViewModel(factory: (Boolean) -> MarketMainViewModel): AssistedViewModelProvider = super.bindMarketMainViewModel(factory)

    /**
     * Whatever the parent's default returns is added to the ViewModelProvider set as-is; no
     * factory is involved.
     */
    @Provides
    @IntoSet
    @Deprecated("Contributed by kotlin-inject-anvil")
    public override fun emptyViewModelProvidersajemnmlywg(): ViewModelProvider = super.emptyViewModelProvidersajemnmlywg()
}
