/*
 * Re-exposes PortfolioUiModulejaoxdmnhoh in this package, so any component extending this
 * interface inherits all its members.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.portfolio.domain.di.PortfolioUiModulejaoxdmnhoh
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(
    value = PortfolioUiModulejaoxdmnhoh::class,
)
public interface ComGarmetorJaldaliaFeaturePortfolioDomainDiPortfolioUiModulejaoxdmnhoh : PortfolioUiModulejaoxdmnhoh
