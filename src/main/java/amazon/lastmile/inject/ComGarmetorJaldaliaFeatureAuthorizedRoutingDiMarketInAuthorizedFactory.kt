/*
 * Lets a kotlin-inject component implementing MarketInAuthorized.Factory bind itself as that
 * factory. That binding feeds the MarketFlowComponent provider, so both types resolve inside this
 * component's graph.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.MarketInAuthorized
import com.garmetor.jaldalia.feature.market.routing.di.MarketFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = MarketInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiMarketInAuthorizedFactory : MarketInAuthorized.Factory {
  /**
   * Returns the component itself. It becomes the factory argument of provideMarketFlowComponent.
   */
  @Provides
  public fun provideMarketInAuthorizedFactory(): MarketInAuthorized.Factory = this

  /**
   * Re-exposes the inherited default as a binding; the supertype does the actual construction.
   */
  @Provides
  public override fun provideMarketFlowComponent(factory: MarketInAuthorized.Factory): MarketFlowComponent = super.provideMarketFlowComponent(factory)
}
