package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioUiModule

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

// The view model providers are inherited from PortfolioUiModule.
@Origin(PortfolioUiModule::class)
public interface ComGarmetorJaldaliaFeaturePortfolioDomainDiPortfolioUiModule : PortfolioUiModule
