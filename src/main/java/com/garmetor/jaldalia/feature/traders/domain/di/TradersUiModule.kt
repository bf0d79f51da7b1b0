/*
 * Registers the traders screens' view models as ViewModelProvider entries in a multibound set for
 * TradersScope. Each method receives a function-typed factory that kotlin-inject builds from the
 * view model's constructor. The lambda's parameters are values the caller passes when creating the
 * view model, not values resolved from the graph. Each method pairs that factory with the view
 * model's class, and every pairing becomes one element of the scope's Set<ViewModelProvider>.
 */
package com.garmetor.jaldalia.feature.traders.domain.di

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.viewmodel.ViewModelProvider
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
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * ContributesTo merges these set entries into the TradersScope component only, so other scopes
 * never see them.
 */
@ContributesTo(TradersScope::class)
interface TradersUiModule {

    /**
     * The factory takes no arguments because every TraderListViewModel dependency comes from the
     * graph.
     */
    @Provides
    @IntoSet
    fun bindTraderListViewModel(
        factory: () -> TraderListViewModel
    ): ViewModelProvider = ViewModelProvider(TraderListViewModel::class, factory)

    /**
     * The caller supplies the UserId at creation time, and it is forwarded to the
     * QuateVelViewModel constructor along with the graph-provided dependencies.
     */
    @Provides
    @IntoSet
    fun bindQuateVelViewModel(
        factory: (traderId: UserId) -> QuateVelViewModel
    ): ViewModelProvider = ViewModelProvider(QuateVelViewModel::class, factory)

    /**
     * The TradersCategory passed at creation reaches the filter view model's constructor
     * unchanged.
     */
    @Provides
    @IntoSet
    fun bindTradersFilterViewModel(
        factory: (category: TradersCategory) -> TradersFilterViewModel
    ): ViewModelProvider = ViewModelProvider(TradersFilterViewModel::class, factory)

    /**
     * The caller passes the Boolean isProfileCreated flag when the view model is built.
     */
    @Provides
    @IntoSet
    fun bindProfileSettingsViewModel(
        factory: (isProfileCreated: Boolean) -> ProfileSettingsViewModel
    ): ViewModelProvider = ViewModelProvider(ProfileSettingsViewModel::class, factory)

    /**
     * The QuateVelAccount must be supplied by the caller, and the graph does not provide it.
     */
    @Provides
    @IntoSet
    fun bindMyQuateVelViewModel(
        factory: (profileAccount: QuateVelAccount) -> MyQuateVelViewModel
    ): ViewModelProvider = ViewModelProvider(MyQuateVelViewModel::class, factory)

    /**
     * The caller passes the Trader being copied each time a StartCopyingViewModel is created.
     */
    @Provides
    @IntoSet
    fun bindStartCopyingViewModel(
        factory: (trader: Trader) -> StartCopyingViewModel
    ): ViewModelProvider = ViewModelProvider(StartCopyingViewModel::class, factory)

    /**
     * The factory takes two arguments, so callers must pass the Trader first and the
     * CopyLimit.Type second, matching the lambda's parameter order.
     */
    @Provides
    @IntoSet
    fun bindCopyingLimitsViewModel(
        factory: (trader: Trader, type: CopyLimit.Type) -> CopyingLimitsViewModel
    ): ViewModelProvider = ViewModelProvider(CopyingLimitsViewModel::class, factory)

    /**
     * The CopiersType given at creation is passed to the CopyingListViewModel constructor.
     */
    @Provides
    @IntoSet
    fun bindCopyingListViewModel(
        factory: (type: CopiersType) -> CopyingListViewModel
    ): ViewModelProvider = ViewModelProvider(CopyingListViewModel::class, factory)

    /**
     * The Partner and its referral list are supplied together, and the list is handed over as
     * given, including when it is empty.
     */
    @Provides
    @IntoSet
    fun bindPartnerDetailsViewModel(
        factory: (partner: Partner, partnerReferrals: List<Copier.Referral>) -> PartnerDetailsViewModel
    ): ViewModelProvider = ViewModelProvider(PartnerDetailsViewModel::class, factory)

    /**
     * Both the initial StatisticTab and the ToAllStatisticsNavigateFrom value are caller-supplied,
     * in that order.
     */
    @Provides
    @IntoSet
    fun bindAllStatisticsViewModel(
        factory: (initialTab: StatisticTab, navigateFrom: ToAllStatisticsNavigateFrom) -> AllStatisticsViewModel
    ): ViewModelProvider = ViewModelProvider(AllStatisticsViewModel::class, factory)

    /**
     * Takes the same UserId argument as bindQuateVelViewModel. The different return type
     * keeps the two factories distinct.
     */
    @Provides
    @IntoSet
    fun bindFullscreenChartViewModel(
        factory: (traderId: UserId) -> FullscreenChartViewModel
    ): ViewModelProvider = ViewModelProvider(FullscreenChartViewModel::class, factory)
}
