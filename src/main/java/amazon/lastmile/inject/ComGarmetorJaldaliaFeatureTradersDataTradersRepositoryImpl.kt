/*
 * Binds TradersRepository to TradersRepositoryImpl, so dependents of the interface get the
 * implementation instance.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.traders.data.TradersRepositoryImpl
import com.garmetor.jaldalia.feature.traders.domain.TradersRepository

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(TradersRepositoryImpl::class)
public interface ComGarmetorJaldaliaFeatureTradersDataTradersRepositoryImpl {
  @Provides
  public
      /**
       * Returns the injected argument unchanged, typed as the interface.
       */
      fun provideTradersRepositoryImplTradersRepository(tradersRepositoryImpl: TradersRepositoryImpl):
      TradersRepository = tradersRepositoryImpl
}
