package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.trade.data.di.TradeDataModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// The API and database providers are inherited from TradeDataModule.
@Origin(TradeDataModule::class)
public interface ComGarmetorJaldaliaFeatureTradeDataDiTradeDataModule : TradeDataModule
