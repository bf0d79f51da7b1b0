/*
 * Re-exposes MarketDataModule here as an empty subinterface, so extending components inherit its
 * declarations unchanged.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.market.data.di.MarketDataModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MarketDataModule::class)
public interface ComGarmetorJaldaliaFeatureMarketDataDiMarketDataModule : MarketDataModule
