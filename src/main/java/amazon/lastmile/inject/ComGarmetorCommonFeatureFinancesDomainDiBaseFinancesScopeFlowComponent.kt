/*
 * Supplies the finances flow's coroutine scope and its non-null coordinator factory, each kept
 * once per FinancesScope instance. The scope carries the @FlowCoroutineScope(FinancesScope)
 * qualifier. That same qualified scope is injected into coordinatorFactoryProvider together with a
 * nullable factory. Both method bodies come from BaseFinancesScopeFlowComponent through super.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.domain.di.BaseFinancesScopeFlowComponent
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseFinancesScopeFlowComponent::class)
public interface ComGarmetorCommonFeatureFinancesDomainDiBaseFinancesScopeFlowComponent :
    BaseFinancesScopeFlowComponent {
  /**
   * The factory parameter is nullable and has the same type that
   * FinancesRoutingModule.provideFinancesFlowCoordinator returns. Producing a non-null factory
   * from it is left to the super body.
   */
  @SingleIn(FinancesScope::class)
  @Provides
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = FinancesScope::class)
      scope: CoroutineScope, factory: CoordinatorFactory<FinancesFlowState, FinancesFlowResult>?):
      CoordinatorFactory<FinancesFlowState, FinancesFlowResult> =
      super.coordinatorFactoryProvider(scope, factory)

  @FlowCoroutineScope(scope = FinancesScope::class)
  @SingleIn(FinancesScope::class)
  @Provides
  public override fun providesFinancesScopeCoroutineScope(): CoroutineScope =
      super.providesFinancesScopeCoroutineScope()
}
