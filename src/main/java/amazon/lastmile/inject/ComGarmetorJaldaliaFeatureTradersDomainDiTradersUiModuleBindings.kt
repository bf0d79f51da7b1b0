package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.traders.domain.di.TradersUiModuleBindings
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// Inherits all view model bindings from TradersUiModuleBindings unchanged.
@Origin(value = TradersUiModuleBindings::class)
interface `ComGarmetorJaldaliaFeatureTradersDomainDiTradersUiModuleBindings` : TradersUiModuleBindings
