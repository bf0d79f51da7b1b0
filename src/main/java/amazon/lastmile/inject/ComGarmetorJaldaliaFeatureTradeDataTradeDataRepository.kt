/*
 * Lets dependents ask for TradeRepository and receive the injected TradeDataRepository instance.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.trade.data.TradeDataRepository
import com.garmetor.jaldalia.feature.trade.domain.TradeRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(TradeDataRepository::class)
public interface ComGarmetorJaldaliaFeatureTradeDataTradeDataRepository {
  @Provides
  public
      /**
       * Returns the argument unchanged, typed as the interface, with no wrapper or copy made.
       */
      fun provideTradeDataRepositoryTradeRepository(tradeDataRepository: TradeDataRepository):
      TradeRepository = tradeDataRepository
}
