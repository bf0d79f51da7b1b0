/*
 * Contributes the traders feature's view model factories to kotlin-inject's multibound sets by
 * overriding each TradersUiModule method with @Provides and @IntoSet and delegating to its default
 * body. The graph supplies every createViewModel lambda, and the parent's default wraps it into a
 * provider. Only the TraderListViewModel lambda takes no arguments and lands in the
 * ViewModelProvider set; the other ten take caller-supplied arguments and return
 * AssistedViewModelProvider.
 */
package amazon.lastmile.inject

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.jaldalia.feature.traders.domain.di.TradersUiModule
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.ui.entity.StatisticTab
import com.garmetor.jaldalia.feature.traders.ui.navigation.ToAllStatisticsNavigateFrom
import com.garmetor.jaldalia.feature.traders.ui.screen.allstatistics.AllStatisticsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.limits.CopyingLimitsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.start.StartCopyingViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.fullscreenchart.FullscreenChartViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.TraderListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.list.filter.TradersFilterViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.MyQuateVelViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist.CopyingListViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.profilesettings.ProfileSettingsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.partnerdetails.PartnerDetailsViewModel
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.QuateVelViewModel

import kotlin.collections.List

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Because this interface extends TradersUiModule, each override must repeat the parent's parameter
 * types exactly, including argument order and nested types such as CopyLimit.Type and
 * Copier.Referral.
 */
@Origin(TradersUiModule::class)
public interface ComGarmetorJaldaliaFeatureTradersDomainDiTradersUiModule : TradersUiModule {
    /**
     * Two arguments in fixed order, a StatisticTab first and then a ToAllStatisticsNavigateFrom,
     * both given by the caller when the lambda runs.
     */
    @IntoSet
    @Provides
    public override fun bindAllStatisticsViewModel(
        createViewModel: (StatisticTab, ToAllStatisticsNavigateFrom) -> AllStatisticsViewModel,
    ): AssistedViewModelProvider = super.bindAllStatisticsViewModel(createViewModel)

    /**
     * A caller holding only a Trader must also pick a CopyLimit.Type before it can build
     * CopyingLimitsViewModel, unlike the single-Trader StartCopyingViewModel binding below.
     */
    @IntoSet
    @Provides
    public override fun bindCopyingLimitsViewModel(
        createViewModel: (Trader, CopyLimit.Type) -> CopyingLimitsViewModel,
    ): AssistedViewModelProvider = super.bindCopyingLimitsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindCopyingListViewModel(
        createViewModel: (CopiersType) -> CopyingListViewModel,
    ): AssistedViewModelProvider = super.bindCopyingListViewModel(createViewModel)

    /**
     * This has the same argument shape as QuateVelViewModel below. Only the lambda's return
     * type tells the two bindings apart.
     */
    @IntoSet
    @Provides
    public override fun bindFullscreenChartViewModel(
        createViewModel: (UserId) -> FullscreenChartViewModel,
    ): AssistedViewModelProvider = super.bindFullscreenChartViewModel(createViewModel)

    /**
     * Takes a QuateVelAccount rather than the UserId that QuateVelViewModel takes, so the two
     * QuateVel view models are built from different inputs.
     */
    @IntoSet
    @Provides
    public override fun bindMyQuateVelViewModel(
        createViewModel: (QuateVelAccount) -> MyQuateVelViewModel,
    ): AssistedViewModelProvider = super.bindMyQuateVelViewModel(createViewModel)

    /**
     * The second argument is a whole List<Copier.Referral>; nothing in this binding rules out an
     * empty list.
     */
    @IntoSet
    @Provides
    public override fun bindPartnerDetailsViewModel(
        createViewModel: (Partner, List<Copier.Referral>) -> PartnerDetailsViewModel,
    ): AssistedViewModelProvider = super.bindPartnerDetailsViewModel(createViewModel)

    /**
     * The bare Boolean is positional and unnamed in the lambda type, so its meaning is fixed only
     * by ProfileSettingsViewModel and callers must pass it in that same sense.
     */
    @IntoSet
    @Provides
    public override fun bindProfileSettingsViewModel(
        createViewModel: (Boolean) -> ProfileSettingsViewModel,
    ): AssistedViewModelProvider = super.bindProfileSettingsViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindStartCopyingViewModel(
        createViewModel: (Trader) -> StartCopyingViewModel,
    ): AssistedViewModelProvider = super.bindStartCopyingViewModel(createViewModel)

    /**
     * The only zero-argument binding in this interface, so it returns ViewModelProvider rather
     * than AssistedViewModelProvider.
     */
    @IntoSet
    @Provides
    public override fun bindTraderListViewModel(
        createViewModel: () -> TraderListViewModel,
    ): ViewModelProvider = super.bindTraderListViewModel(createViewModel)

    @IntoSet
    @Provides
    public override fun bindQuateVelViewModel(
        createViewModel: (UserId) -> QuateVelViewModel,
    ): AssistedViewModelProvider = super.bindQuateVelViewModel(createViewModel)

    /**
     * The TradersCategory is chosen at the call site, so the filter view model is built for
     * whichever category the caller passes.
     */
    @IntoSet
    @Provides
    public override fun bindTradersFilterViewModel(
        createViewModel: (TradersCategory) -> TradersFilterViewModel,
    ): AssistedViewModelProvider = super.bindTradersFilterViewModel(createViewModel)
}
