/*
 * Lets requests for PortfolioRepository resolve to the PortfolioDataRepository instance, which is
 * returned as it is without wrapping.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.portfolio.data.PortfolioDataRepository
import com.garmetor.jaldalia.feature.portfolio.domain.PortfolioRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Binds [PortfolioDataRepository] as [PortfolioRepository].
 */
@Origin(value = PortfolioDataRepository::class)
interface ComGarmetorJaldaliaFeaturePortfolioDataPortfolioDataRepository {
  /**
   * No scope annotation sits here, so any reuse of the instance depends on how
   * PortfolioDataRepository itself is provided.
   */
  @Provides
  public fun providePortfolioDataRepositoryPortfolioRepository(portfolioDataRepository: PortfolioDataRepository):
      PortfolioRepository = portfolioDataRepository
}
