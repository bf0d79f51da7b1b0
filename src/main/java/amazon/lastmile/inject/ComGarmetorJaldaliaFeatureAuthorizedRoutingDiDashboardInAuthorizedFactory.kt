/*
 * Lets a kotlin-inject component that implements DashboardInAuthorized.Factory bind itself as that
 * factory. That binding then feeds the DashboardFlowComponent provider, so both types come from
 * the component's own graph.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.DashboardInAuthorized
import com.garmetor.jaldalia.feature.dashboard.routing.di.DashboardFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = DashboardInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiDashboardInAuthorizedFactory : DashboardInAuthorized.Factory {
  /**
   * Returns the component itself. That instance is the factory argument the graph passes to
   * provideDashboardFlowComponent below.
   */
  @Provides
  public fun provideDashboardInAuthorizedFactory(): DashboardInAuthorized.Factory = this

  @Provides
  public override fun provideDashboardFlowComponent(factory: DashboardInAuthorized.Factory): DashboardFlowComponent = super.provideDashboardFlowComponent(factory)
}
