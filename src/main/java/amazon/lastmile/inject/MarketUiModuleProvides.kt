/*
 * Re-exposes MarketUiModule in this package as an empty subinterface for components to extend.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.market.domain.di.MarketUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MarketUiModule::class)
public interface MarketUiModuleProvides : MarketUiModule
