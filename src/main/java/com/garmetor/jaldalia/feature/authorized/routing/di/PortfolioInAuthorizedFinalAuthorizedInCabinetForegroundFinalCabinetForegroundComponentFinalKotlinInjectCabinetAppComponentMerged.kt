/*
 * Gathers the portfolio view model binds, the coordinator factory provider and the scoped
 * coroutine scope from its two supertypes into one interface. Each member is re-declared with
 * @Provides and its qualifiers or scope, while its body stays in the supertype and is reached
 * through super. The component class extends this interface and repeats the same overrides, so the
 * signatures and annotations here and there stay in step.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import amazon.lastmile.inject.ComGarmetorJaldaliaFeaturePortfolioDomainDiBasePortfolioScopeFlowComponent
import amazon.lastmile.inject.ComGarmetorJaldaliaFeaturePortfolioDomainDiPortfolioUiModule

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityViewModel


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

@Suppress("DEPRECATION")
public interface PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged :
    ComGarmetorJaldaliaFeaturePortfolioDomainDiBasePortfolioScopeFlowComponent,
    ComGarmetorJaldaliaFeaturePortfolioDomainDiPortfolioUiModule {
  /**
   * Each bind method here passes the creator lambda to the portfolio module's own body (super),
   * adding one provider to the component's set.
   */
  @Provides
  @IntoSet
  public override fun bindChartViewModel(createViewModel: () -> ChartViewModel): ViewModelProvider = super.bindChartViewModel(createViewModel)

  @Provides
  @IntoSet
  public override fun
      /**
       * Like the other binds, this one has no logic of its own and returns super's provider
       * unchanged. The component class repeats the same override.
       */
      bindPortfolioHistoryDetailsViewModel(createViewModel: () -> PortfolioHistoryDetailsViewModel):
      ViewModelProvider = super.bindPortfolioHistoryDetailsViewModel(createViewModel)

  @Provides
  @IntoSet
  public override fun
      /**
       * The creator's two String arguments are left to whoever calls the lambda, so the component
       * only has to supply the rest of what the view model needs.
       */
      bindPortfolioHistoryFilterViewModel(createViewModel: (params: String, customDatePeriod: String) -> PortfolioHistoryFilterViewModel):
      ViewModelProvider {
    // This uses a block body, but it behaves the same as the expression-bodied binds and returns
    // super's result as is.
    return super.bindPortfolioHistoryFilterViewModel(createViewModel)
  }

  @Provides
  @IntoSet
  public override fun
      /**
       * This bind uses the same two-String creator shape as the filter bind above.
       */
      bindPortfolioHistoryViewModel(createViewModel: (params: String, customDatePeriod: String) -> PortfolioHistoryViewModel):
      ViewModelProvider = super.bindPortfolioHistoryViewModel(createViewModel)

  @Provides
  @IntoSet
  public override fun bindPortfolioMainViewModel(createViewModel: () -> PortfolioMainViewModel):
      ViewModelProvider = super.bindPortfolioMainViewModel(createViewModel)

  @Provides
  @IntoSet
  public override fun
      /**
       * The account parameter is passed by whoever calls the creator.
       */
      bindPortfolioProfitabilityViewModel(createViewModel: (account: QuateVelAccount) -> PortfolioProfitabilityViewModel):
      ViewModelProvider = super.bindPortfolioProfitabilityViewModel(createViewModel)

  @Provides
  @SingleIn(PortfolioScope::class)
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(PortfolioScope::class)
  scope: CoroutineScope, factory: CoordinatorFactory<PortfolioFlowState, Unit>?):
      CoordinatorFactory<PortfolioFlowState, Unit> = super.coordinatorFactoryProvider(scope, factory)

  /**
   * This qualifier and scope pair gives coordinatorFactoryProvider, and any other consumer of the
   * portfolio flow coroutine scope, one shared instance per component.
   */
  @Provides
  @SingleIn(PortfolioScope::class)
  @FlowCoroutineScope(PortfolioScope::class)
  public override fun providesPortfolioScopeCoroutineScope(): CoroutineScope = super.providesPortfolioScopeCoroutineScope()
}
