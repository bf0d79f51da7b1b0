/*
 * Lets a kotlin-inject component implementing PortfolioInAuthorized.Factory bind itself as that
 * factory. That binding feeds the PortfolioFlowComponent provider, so requests for either type
 * resolve inside this component's graph.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.PortfolioInAuthorized
import com.garmetor.jaldalia.feature.portfolio.routing.di.PortfolioFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = PortfolioInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiPortfolioInAuthorizedFactory : PortfolioInAuthorized.Factory {
  /**
   * Returns the component itself. The graph passes it as the factory argument of
   * providePortfolioFlowComponent.
   */
  @Provides
  public fun providePortfolioInAuthorizedFactory(): PortfolioInAuthorized.Factory = this

  /**
   * Re-exposes the supertype's default as a binding; the flow component comes from the inherited
   * implementation.
   */
  @Provides
  public override fun providePortfolioFlowComponent(factory: PortfolioInAuthorized.Factory): PortfolioFlowComponent = super.providePortfolioFlowComponent(factory)
}
