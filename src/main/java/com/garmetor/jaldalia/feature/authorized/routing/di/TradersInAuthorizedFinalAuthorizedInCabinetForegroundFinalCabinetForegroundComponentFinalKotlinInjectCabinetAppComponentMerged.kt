/*
 * Wires the traders flow into a kotlin-inject graph. The interface inherits provider functions
 * from several supertypes and re-declares each one, forwarding straight to the inherited
 * implementation, so the annotations on each override decide how its binding is used. The
 * coordinator factory depends on the qualified CoroutineScope provided further down. The nested
 * finances and profile flows are each built from a factory that this interface also provides.
 * Every screen view model is contributed as one ViewModelProvider into a shared set, and no
 * override adds logic beyond its super call.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di


import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureTradersDomainDiBaseTradersScopeFlowComponent;
import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureTradersDomainDiTradersUiModule;
import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureTradersRoutingDiFinancesInTradersFactory;
import amazon.lastmile.inject.ComGarmetorJaldaliaFeatureTradersRoutingDiProfileInTradersFactory;

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import com.garmetor.jaldalia.feature.traders.domain.di.TradersScope
import com.garmetor.jaldalia.feature.traders.domain.entity.Copier
import com.garmetor.jaldalia.feature.traders.domain.entity.CopiersType
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyLimit
import com.garmetor.jaldalia.feature.traders.domain.entity.Partner
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowResult
import com.garmetor.jaldalia.feature.traders.routing.TradersFlowState
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTraders
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTraders
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides



/**
 * Merged component of the traders flow inside the authorized cabinet: provides the flow's
 * coordinator, coroutine scope, nested finances/profile flows and the screen view models.
 */
public interface TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory,
    ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent.Factory,
    ComGarmetorJaldaliaFeatureTradersDomainDiBaseTradersScopeFlowComponent,
    ComGarmetorJaldaliaFeatureTradersRoutingDiFinancesInTradersFactory,
    ComGarmetorJaldaliaFeatureTradersRoutingDiProfileInTradersFactory,
    ComGarmetorJaldaliaFeatureTradersDomainDiTradersUiModule {
  /**
   * Builds the flow's coordinator factory from the CoroutineScope marked
   * FlowCoroutineScope(TradersScope), the same annotation carried by
   * providesTradersScopeCoroutineScope below; those matching annotations are what tie the two
   * together. The factory argument is nullable and is forwarded unchanged, null included, to the
   * inherited implementation.
   */
  @SingleIn(TradersScope::class)
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = TradersScope::class)
    scope: CoroutineScope,
    factory: CoordinatorFactory<TradersFlowState, TradersFlowResult>?,
  ): CoordinatorFactory<TradersFlowState, TradersFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  /**
   * Carries no Provides annotation, so it adds no binding to the graph and only returns whatever
   * the inherited Factory implementation creates.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  public override fun createFinancesInTraders(): FinancesInTraders = super.createFinancesInTraders()

  /**
   * Same forwarding as createFinancesInTraders, for the profile subflow, and likewise not a graph
   * binding.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  public override fun createProfileInTraders(): ProfileInTraders = super.createProfileInTraders()

  /**
   * Consumes the FinancesInTraders.Factory bound by provideFinancesInTradersFactory just below, so
   * the two bindings must stay together. The super call names the supertype whose implementation
   * is wanted, because Kotlin rejects an unqualified super when more than one supertype implements
   * the member.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun provideFinancesFlowComponent(factory: FinancesInTraders.Factory):
      FinancesFlowComponent = super<ComGarmetorJaldaliaFeatureTradersRoutingDiFinancesInTradersFactory>.provideFinancesFlowComponent(factory)

  /**
   * Sole source here of the FinancesInTraders.Factory that provideFinancesFlowComponent takes;
   * removing it leaves that parameter without a binding.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun provideFinancesInTradersFactory(): FinancesInTraders.Factory = super.provideFinancesInTradersFactory()

  /**
   * Mirrors provideFinancesFlowComponent for the profile flow: it takes the factory from
   * provideProfileInTradersFactory and names its supertype in super for the same reason.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun provideProfileFlowComponent(factory: ProfileInTraders.Factory): ProfileFlowComponent = super<ComGarmetorJaldaliaFeatureTradersRoutingDiProfileInTradersFactory>.provideProfileFlowComponent(factory)

  /**
   * Feeds provideProfileFlowComponent above with its ProfileInTraders.Factory.
   */
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun provideProfileInTradersFactory(): ProfileInTraders.Factory = super.provideProfileInTradersFactory()

  /**
   * Provides the CoroutineScope that coordinatorFactoryProvider asks for. Its FlowCoroutineScope
   * annotation must keep matching that parameter's, or the coordinator factory loses its scope.
   */
  @SingleIn(TradersScope::class)
  @FlowCoroutineScope(scope = TradersScope::class)
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun providesTradersScopeCoroutineScope(): CoroutineScope = super.providesTradersScopeCoroutineScope()

  /**
   * The function parameter is a kotlin-inject factory lambda, so its arguments, here a
   * StatisticTab and a ToAllStatisticsNavigateFrom, are supplied at call time rather than from the
   * graph. IntoSet adds the returned ViewModelProvider to a Set of ViewModelProvider, so each bind
   * function below contributes one element instead of competing for a single binding.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindAllStatisticsViewModel(function: (StatisticTab, ToAllStatisticsNavigateFrom) ->
      AllStatisticsViewModel): ViewModelProvider = super.bindAllStatisticsViewModel(function)

  /**
   * Takes a Trader and a CopyLimit.Type at creation time; Provides with empty parentheses is the
   * same annotation used without them elsewhere.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides()
  public override fun bindCopyingLimitsViewModel(function: (Trader, CopyLimit.Type) -> CopyingLimitsViewModel):
      ViewModelProvider = super.bindCopyingLimitsViewModel(function)

  /**
   * The CopiersType given at call time is the only runtime argument of this view model.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides()
  public override fun bindCopyingListViewModel(function: (CopiersType) -> CopyingListViewModel):
      ViewModelProvider = super.bindCopyingListViewModel(function)

  /**
   * Needs a UserId when created, the same single argument bindQuateVelViewModel takes.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindFullscreenChartViewModel(function: (UserId) -> FullscreenChartViewModel):
      ViewModelProvider = super.bindFullscreenChartViewModel(function)

  /**
   * Needs the QuateVelAccount of the signed-in trader.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindMyQuateVelViewModel(function: (QuateVelAccount) ->
      MyQuateVelViewModel): ViewModelProvider = super.bindMyQuateVelViewModel(function)

  /**
   * Two runtime arguments are passed in: a Partner and a List of Copier.Referral.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindPartnerDetailsViewModel(function: (Partner, List<Copier.Referral>) ->
      PartnerDetailsViewModel): ViewModelProvider = super.bindPartnerDetailsViewModel(function)

  /**
   * A single Boolean is the only value passed in when this view model is built.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindProfileSettingsViewModel(function: (Boolean) -> ProfileSettingsViewModel):
      ViewModelProvider = super.bindProfileSettingsViewModel(function)

  /**
   * Built for one Trader at a time, the same type CopyingLimitsViewModel takes as its first
   * argument.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindStartCopyingViewModel(function: (Trader) -> StartCopyingViewModel):
      ViewModelProvider = super.bindStartCopyingViewModel(function)

  /**
   * The lambda has no parameters, so every dependency of this view model comes from the graph.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides()
  public override fun bindTraderListViewModel(function: () -> TraderListViewModel): ViewModelProvider = super.bindTraderListViewModel(function)

  /**
   * Shares the UserId argument type with FullscreenChartViewModel without clashing, since each
   * function type differs by its result and each adds its own set element.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindQuateVelViewModel(function: (UserId) -> QuateVelViewModel):
      ViewModelProvider = super.bindQuateVelViewModel(function)

  /**
   * Last contribution to the set: the filter view model is created for a given TradersCategory.
   */
  @IntoSet
  @Deprecated(message = "This declaration is deprecated and should not be used")
  @Provides
  public override fun bindTradersFilterViewModel(function: (TradersCategory) ->
      TradersFilterViewModel): ViewModelProvider = super.bindTradersFilterViewModel(function)
}
