/*
 * Contributes the PortfolioScope coroutine scope and coordinator factory by overriding
 * BasePortfolioScopeFlowComponent and delegating each to super, with both marked
 * SingleIn(PortfolioScope). The coroutine scope carries the FlowCoroutineScope(PortfolioScope)
 * qualifier, and that qualifier is how the coordinator factory's scope parameter is matched to it.
 */
package amazon.lastmile.inject

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.portfolio.domain.di.BasePortfolioScopeFlowComponent
import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioScope
import com.garmetor.jaldalia.feature.portfolio.routing.PortfolioFlowState
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Component contribution originating from [BasePortfolioScopeFlowComponent].
 */
@Origin(value = BasePortfolioScopeFlowComponent::class)
interface ComGarmetorJaldaliaFeaturePortfolioDomainDiBasePortfolioScopeFlowComponent :
  BasePortfolioScopeFlowComponent {
  /**
   * The coordinator's result type is Unit, so this flow yields no result value, unlike the
   * MoreFlowResult of the More flow. A null factory is passed on to super unchanged.
   */
  @SingleIn(PortfolioScope::class)
  @Provides
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = PortfolioScope::class)
      scope: CoroutineScope, factory: CoordinatorFactory<PortfolioFlowState, Unit>?):
      CoordinatorFactory<PortfolioFlowState, Unit> =
      super.coordinatorFactoryProvider(scope, factory)

  @FlowCoroutineScope(scope = PortfolioScope::class)
  @SingleIn(PortfolioScope::class)
  @Provides
  public override fun providesPortfolioScopeCoroutineScope(): CoroutineScope =
      super.providesPortfolioScopeCoroutineScope()
}
