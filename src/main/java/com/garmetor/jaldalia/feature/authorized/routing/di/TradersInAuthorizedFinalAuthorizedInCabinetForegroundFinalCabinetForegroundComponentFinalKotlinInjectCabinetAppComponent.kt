/*
 * Builds the traders feature's dependency graph as a child of the authorized graph, with the
 * parent passed in as parentComponent. Every provider here is an override that keeps its
 * kotlin-inject annotations and hands the work to the default body in TradersInAuthorized or the
 * merged interface. The coroutine scope and the coordinator factory are kept once per component
 * instance and shared by everything inside it. The view-model bindings go into a set through
 * @IntoSet, and the parent's own set is passed on under the traders qualifier. Finance and profile
 * child graphs are built with this component as their parent, and the nested Factory lets the
 * authorized component open a traders graph.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di


import com.garmetor.jaldalia.feature.traders.routing.di.create
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.traders.routing.di.FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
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
import com.garmetor.jaldalia.feature.traders.routing.di.ProfileInTraders
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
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


import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides



import kotlinx.coroutines.CoroutineScope

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Merged component of the traders scope, created as a child of the authorized component.
 */
@SingleIn(TradersScope::class)
@Component
@MergeComponent(TradersScope::class)
@Origin(TradersInAuthorized::class)
abstract class TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : TradersInAuthorized,
    TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

  @FlowCoroutineScope(TradersScope::class)
  @SingleIn(TradersScope::class)
  @Provides
  public override fun providesTradersScopeCoroutineScope(): CoroutineScope = super<TradersInAuthorized>.providesTradersScopeCoroutineScope()

  /**
   * This consumes the qualified scope from the provider above, so that scope must exist first;
   * being scoped to TradersScope, all coordinators in the traders flow share this one factory,
   * while the nullable factory parameter is passed through unchanged to the default body.
   */
  @SingleIn(TradersScope::class)
  @Provides
  public override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(TradersScope::class)
    scope: CoroutineScope,
    factory: CoordinatorFactory<TradersFlowState, TradersFlowResult>?,
  ): CoordinatorFactory<TradersFlowState, TradersFlowResult> = super<TradersInAuthorized>.coordinatorFactoryProvider(scope, factory)

  /**
   * Depends on the FinancesInTraders.Factory binding below; as it has no scope annotation,
   * kotlin-inject calls it again for each injection site rather than caching the result.
   */
  @Provides
  public override fun provideFinancesFlowComponent(`factory`: FinancesInTraders.Factory):
      FinancesFlowComponent = super.provideFinancesFlowComponent(`factory`)

  /**
   * Same shape as the finances provider: it relies on the ProfileInTraders.Factory binding below
   * and is unscoped, so each request runs the default body again.
   */
  @Provides
  public override fun provideProfileFlowComponent(`factory`: ProfileInTraders.Factory):
      ProfileFlowComponent = super.provideProfileFlowComponent(`factory`)

  /**
   * Unscoped source of the factory that provideProfileFlowComponent consumes; remove it and that
   * provider has nothing to inject.
   */
  @Provides
  public override fun provideProfileInTradersFactory(): ProfileInTraders.Factory = super.provideProfileInTradersFactory()

  /**
   * Supplies the FinancesInTraders.Factory needed by provideFinancesFlowComponent, again unscoped.
   */
  @Provides
  public override fun provideFinancesInTradersFactory(): FinancesInTraders.Factory = super.provideFinancesInTradersFactory()

  @Provides
  @IntoSet
  public override fun bindTraderListViewModel(
    function: () -> TraderListViewModel,
  ): ViewModelProvider = super.bindTraderListViewModel(function)

  /**
   * For a lambda with parameters, the caller supplies them when it creates the view model, e.g. a
   * UserId here, while the remaining dependencies come from the graph.
   */
  @Provides
  @IntoSet
  public override fun bindQuateVelViewModel(
    function: (UserId) -> QuateVelViewModel,
  ): ViewModelProvider = super.bindQuateVelViewModel(function)

  /**
   * Two caller values are needed here, a StatisticTab and the ToAllStatisticsNavigateFrom origin,
   * in that order.
   */
  @Provides
  @IntoSet
  public override fun bindAllStatisticsViewModel(
    function: (StatisticTab, ToAllStatisticsNavigateFrom) -> AllStatisticsViewModel,
  ): ViewModelProvider = super.bindAllStatisticsViewModel(function)

  /**
   * The caller passes the Partner and its list of Copier.Referral entries; an empty list is still
   * a valid argument at this level.
   */
  @Provides
  @IntoSet
  public override fun bindPartnerDetailsViewModel(
    function: (Partner, List<Copier.Referral>) -> PartnerDetailsViewModel,
  ): ViewModelProvider = super.bindPartnerDetailsViewModel(function)

  @Provides
  @IntoSet
  public override fun bindTradersFilterViewModel(
    function: (TradersCategory) -> TradersFilterViewModel,
  ): ViewModelProvider = super.bindTradersFilterViewModel(function)

  @Provides
  @IntoSet
  public override fun bindStartCopyingViewModel(
    function: (Trader) -> StartCopyingViewModel,
  ): ViewModelProvider = super.bindStartCopyingViewModel(function)

  /**
   * Creating this view model needs both the Trader and the CopyLimit.Type being edited.
   */
  @Provides
  @IntoSet
  public override fun bindCopyingLimitsViewModel(
    function: (Trader, CopyLimit.Type) -> CopyingLimitsViewModel,
  ): ViewModelProvider = super.bindCopyingLimitsViewModel(function)

  @Provides
  @IntoSet
  public override fun bindCopyingListViewModel(
    function: (CopiersType) -> CopyingListViewModel,
  ): ViewModelProvider = super.bindCopyingListViewModel(function)

  @Provides
  @IntoSet
  public override fun bindFullscreenChartViewModel(
    function: (UserId) -> FullscreenChartViewModel,
  ): ViewModelProvider = super.bindFullscreenChartViewModel(function)

  @Provides
  @IntoSet
  public override fun bindMyQuateVelViewModel(
    function: (QuateVelAccount) -> MyQuateVelViewModel,
  ): ViewModelProvider = super.bindMyQuateVelViewModel(function)

  /**
   * The only caller value is a Boolean, so its meaning is decided by the ProfileSettingsViewModel
   * constructor rather than here.
   */
  @Provides
  @IntoSet
  public override fun bindProfileSettingsViewModel(
    function: (Boolean) -> ProfileSettingsViewModel,
  ): ViewModelProvider = super.bindProfileSettingsViewModel(function)

  @MergedViewModels(TradersScope::class)
  @Provides
  public override fun parentViewModelProviders(
    @MergedViewModels(AuthorizedScope::class)
    providers: Set<ViewModelProvider>,
  ): Set<ViewModelProvider> = super.parentViewModelProviders(providers)

  /**
   * Each call builds a new finances child component whose parent is this instance, so it can reach
   * traders-scoped bindings such as the shared coroutine scope; its own singletons are not shared
   * between calls.
   */
  override fun createFinancesInTraders(): FinancesInTraders =
      FinancesInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  /**
   * Same pattern for the profile child: a fresh component per call, parented to this traders
   * graph.
   */
  override fun createProfileInTraders(): ProfileInTraders =
      ProfileInTradersFinalTradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  /**
   * By extending TradersInAuthorized.Factory, whatever implements this interface gains a ready
   * createTradersInAuthorized.
   */
  interface Factory : TradersInAuthorized.Factory {
    // The cast requires that the implementer is the authorized component, and any other
    // implementer throws ClassCastException; each call also returns a new traders graph with its
    // own scoped instances.
    override fun createTradersInAuthorized(): TradersInAuthorized =
        TradersInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  }
}
