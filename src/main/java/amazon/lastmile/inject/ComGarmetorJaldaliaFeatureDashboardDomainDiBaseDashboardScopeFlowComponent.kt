/*
 * Supplies the dashboard flow's CoroutineScope and its CoordinatorFactory, both single per
 * DashboardScope component. The scope is provided under the FlowCoroutineScope(DashboardScope)
 * qualifier and injected into coordinatorFactoryProvider. As a result, the coordinator factory and
 * every other consumer of that qualified scope share one instance for the component's lifetime.
 */
package amazon.lastmile.inject

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.dashboard.domain.di.BaseDashboardScopeFlowComponent
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowResult
import com.garmetor.jaldalia.feature.dashboard.routing.DashboardFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseDashboardScopeFlowComponent::class)
public abstract interface ComGarmetorJaldaliaFeatureDashboardDomainDiBaseDashboardScopeFlowComponent : BaseDashboardScopeFlowComponent {
  /**
   * The factory parameter is nullable; kotlin-inject treats such a parameter as optional and
   * passes null when no binding exists. What the supertype does with null is defined there.
   */
  @SingleIn(DashboardScope::class)
  @Provides
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = DashboardScope::class) scope: CoroutineScope, factory: CoordinatorFactory<DashboardFlowState, DashboardFlowResult>?): CoordinatorFactory<DashboardFlowState, DashboardFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  @FlowCoroutineScope(scope = DashboardScope::class)
  @SingleIn(DashboardScope::class)
  @Provides
  public override fun providesDashboardScopeCoroutineScope(): CoroutineScope = super.providesDashboardScopeCoroutineScope()
}
