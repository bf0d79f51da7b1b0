/*
 * Lets a kotlin-inject component implementing TradersInAuthorized.Factory bind itself as that
 * factory. That binding feeds the TradersFlowComponent provider, so both types resolve within this
 * component's graph.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.TradersInAuthorized
import com.garmetor.jaldalia.feature.traders.routing.di.TradersFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = TradersInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiTradersInAuthorizedFactory : TradersInAuthorized.Factory {
  /**
   * Returns the component itself. It becomes the factory argument of provideTradersFlowComponent.
   */
  @Provides
  public fun provideTradersInAuthorizedFactory(): TradersInAuthorized.Factory = this

  @Provides
  public override fun provideTradersFlowComponent(factory: TradersInAuthorized.Factory): TradersFlowComponent = super.provideTradersFlowComponent(factory)
}
