/*
 * Builds the portfolio child component that lives inside the authorized component passed as
 * parentComponent. Each override re-attaches its injection annotations and hands its body to a
 * supertype, so the binding becomes part of this component. Six view model creators go into one
 * ViewModelProvider set, and that set is merged with the authorized one. The portfolio coroutine
 * scope and the coordinator factory are each kept once per component instance. The parent
 * component creates this child through the nested Factory.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.common.domain.entity.QuateVelAccount
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import com.garmetor.jaldalia.feature.portfolio.ui.screen.chart.ChartViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.PortfolioHistoryViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.details.PortfolioHistoryDetailsViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter.PortfolioHistoryFilterViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.main.PortfolioMainViewModel
import com.garmetor.jaldalia.feature.portfolio.ui.screen.profitability.PortfolioProfitabilityViewModel



import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Component
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Component
@SingleIn(PortfolioScope::class)
@MergeComponent(PortfolioScope::class)
@Origin(PortfolioInAuthorized::class)
public abstract class PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : PortfolioInAuthorized,
    PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  @Provides
  @IntoSet
  public override fun bindChartViewModel(createViewModel: () -> ChartViewModel): ViewModelProvider = super.bindChartViewModel(createViewModel)

  @Provides
  @IntoSet
  public override
      fun bindPortfolioHistoryDetailsViewModel(createViewModel: () -> PortfolioHistoryDetailsViewModel):
      ViewModelProvider = super.bindPortfolioHistoryDetailsViewModel(createViewModel)

  /**
   * The creator takes two String arguments, so those values come from whoever calls it when the
   * view model is made, not from the component.
   */
  @Provides
  @IntoSet
  public override
      fun bindPortfolioHistoryFilterViewModel(createViewModel: (params: String, customDatePeriod: String) -> PortfolioHistoryFilterViewModel):
      ViewModelProvider = super.bindPortfolioHistoryFilterViewModel(createViewModel)

  /**
   * This bind uses the same two-String creator shape as the filter bind above.
   */
  @Provides
  @IntoSet
  public override
      fun bindPortfolioHistoryViewModel(createViewModel: (params: String, customDatePeriod: String) -> PortfolioHistoryViewModel):
      ViewModelProvider = super.bindPortfolioHistoryViewModel(createViewModel)

  @Provides
  @IntoSet
  public override
      fun bindPortfolioMainViewModel(createViewModel: () -> PortfolioMainViewModel): ViewModelProvider = super.bindPortfolioMainViewModel(createViewModel)

  /**
   * The account is supplied by the caller of the creator, in the same way as the String arguments
   * above.
   */
  @Provides
  @IntoSet
  public override
      fun bindPortfolioProfitabilityViewModel(createViewModel: (account: QuateVelAccount) -> PortfolioProfitabilityViewModel):
      ViewModelProvider = super.bindPortfolioProfitabilityViewModel(createViewModel)

  @Provides
  @SingleIn(PortfolioScope::class)
  public override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(PortfolioScope::class)
    scope: CoroutineScope,
    factory: CoordinatorFactory<PortfolioFlowState, Unit>?
  ): CoordinatorFactory<PortfolioFlowState, Unit> = super<PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.coordinatorFactoryProvider(scope, factory)

  /**
   * Turns the parent's AuthorizedScope-qualified set into this component's
   * PortfolioScope-qualified set. The two different qualifiers keep the input set and the output
   * set apart.
   */
  @Provides
  @MergedViewModels(PortfolioScope::class)
  public override
      fun parentViewModelProviders(@MergedViewModels(AuthorizedScope::class)
  viewModelProviders: Set<ViewModelProvider>): Set<ViewModelProvider> = super.parentViewModelProviders(viewModelProviders)

  @Provides
  @SingleIn(PortfolioScope::class)
  @FlowCoroutineScope(PortfolioScope::class)
  public override fun providesPortfolioScopeCoroutineScope(): CoroutineScope = super<PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged>.providesPortfolioScopeCoroutineScope()

  public interface Factory : PortfolioInAuthorized.Factory {
    // The cast throws ClassCastException if the object implementing Factory is not the authorized
    // component. If the cast succeeds, the new child receives that object as its parentComponent.
    public override fun createPortfolioInAuthorized(): PortfolioInAuthorized =
        PortfolioInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)

  }
}
