/*
 * Lets a kotlin-inject component implementing FinancesInAuthorized.Factory bind itself as that
 * factory. That binding feeds the FinancesFlowComponent provider, so both types resolve inside the
 * component's own graph.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.routing.di.FinancesFlowComponent
import com.garmetor.jaldalia.feature.authorized.routing.di.FinancesInAuthorized
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = FinancesInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiFinancesInAuthorizedFactory : FinancesInAuthorized.Factory {
  /**
   * Returns the component itself. It is the instance injected as the factory parameter of
   * provideFinancesFlowComponent.
   */
  @Provides
  public fun provideFinancesInAuthorizedFactory(): FinancesInAuthorized.Factory = this

  /**
   * Re-exposes the supertype's default as a binding; construction stays in the inherited
   * implementation.
   */
  @Provides
  public override fun provideFinancesFlowComponent(factory: FinancesInAuthorized.Factory): FinancesFlowComponent = super.provideFinancesFlowComponent(factory)
}
