/*
 * Lets a kotlin-inject component implementing GlobalSearchInAuthorized.Factory bind itself as that
 * factory. That binding then feeds the GlobalSearchFlowComponent provider, so requests for either
 * type are answered within this component.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.GlobalSearchInAuthorized
import com.garmetor.jaldalia.feature.globalsearch.routing.di.GlobalSearchFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = GlobalSearchInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiGlobalSearchInAuthorizedFactory : GlobalSearchInAuthorized.Factory {
  /**
   * Returns the component itself. The graph injects it as the factory parameter of
   * provideGlobalSearchFlowComponent.
   */
  @Provides
  public fun provideGlobalSearchInAuthorizedFactory(): GlobalSearchInAuthorized.Factory = this

  /**
   * Marks the inherited default as a provider; the flow component is built by the supertype from
   * the received factory.
   */
  @Provides
  public override fun provideGlobalSearchFlowComponent(factory: GlobalSearchInAuthorized.Factory): GlobalSearchFlowComponent = super.provideGlobalSearchFlowComponent(factory)
}
