/*
 * Provides the nullable coordinator factory for the finances flow. It is built from the
 * finances-scoped coroutine scope and an optional lambda that makes a FinancesFlowCoordinator from
 * a CoroutineScope and a FinancesFlowState. Its nullable result has the exact type that
 * coordinatorFactoryProvider in BaseFinancesScopeFlowComponent consumes.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.domain.di.FinancesRoutingModule
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.routing.FinancesFlowCoordinator
import com.garmetor.common.feature.finances.routing.FinancesFlowResult
import com.garmetor.common.feature.finances.routing.FinancesFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = FinancesRoutingModule::class)
public interface ComGarmetorCommonFeatureFinancesDomainDiFinancesRoutingModule :
    FinancesRoutingModule {
  @SingleIn(FinancesScope::class)
  @Provides
  public override
      /**
       * Both the coordinatorProvider lambda and the returned factory are nullable. The body is
       * FinancesRoutingModule's default, and the result is kept once per FinancesScope instance.
       */
      fun provideFinancesFlowCoordinator(@FlowCoroutineScope(scope = FinancesScope::class)
      scope: CoroutineScope, coordinatorProvider: ((CoroutineScope, FinancesFlowState) ->
      FinancesFlowCoordinator)?): CoordinatorFactory<FinancesFlowState, FinancesFlowResult>? = super.provideFinancesFlowCoordinator(scope, coordinatorProvider)
}
