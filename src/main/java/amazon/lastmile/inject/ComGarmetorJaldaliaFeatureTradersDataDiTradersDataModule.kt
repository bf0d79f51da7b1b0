package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.traders.data.di.TradersDataModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// bindTradersApi is inherited from TradersDataModule.
@Origin(TradersDataModule::class)
public interface ComGarmetorJaldaliaFeatureTradersDataDiTradersDataModule : TradersDataModule
