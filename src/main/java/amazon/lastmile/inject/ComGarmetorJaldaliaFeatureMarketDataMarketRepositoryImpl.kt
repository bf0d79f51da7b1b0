/*
 * Binds MarketRepository to MarketRepositoryImpl for components that extend this interface.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.market.data.MarketRepositoryImpl
import com.garmetor.jaldalia.feature.market.domain.MarketRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MarketRepositoryImpl::class)
public interface ComGarmetorJaldaliaFeatureMarketDataMarketRepositoryImpl {
  /**
   * Passes the injected implementation through as the interface, so MarketRepositoryImpl itself
   * must be resolvable in the graph.
   */
  @Provides
  public fun provideMarketRepositoryImplMarketRepository(marketRepositoryImpl: MarketRepositoryImpl):
      MarketRepository = marketRepositoryImpl
}
