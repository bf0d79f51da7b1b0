/*
 * Binds the TrailingStopHandler interface to TrailingStopHandlerImpl, so injecting the interface
 * yields the implementation the container builds.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.trade.data.TrailingStopHandlerImpl
import com.garmetor.jaldalia.feature.trade.domain.TrailingStopHandler

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(TrailingStopHandlerImpl::class)
public interface ComGarmetorJaldaliaFeatureTradeDataTrailingStopHandlerImpl {
  @Provides
  public
      /**
       * Returns the argument unchanged and only widens its type to the interface.
       */
      fun provideTrailingStopHandlerImplTrailingStopHandler(trailingStopHandlerImpl: TrailingStopHandlerImpl):
      TrailingStopHandler = trailingStopHandlerImpl
}
