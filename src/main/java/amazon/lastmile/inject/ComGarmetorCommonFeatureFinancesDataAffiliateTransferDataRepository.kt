/*
 * Binds the AffiliateTransferRepository interface to AffiliateTransferDataRepository, so consumers
 * depend only on the domain interface.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.AffiliateTransferDataRepository
import com.garmetor.common.feature.finances.domain.transfer.affiliate.AffiliateTransferRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AffiliateTransferDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataAffiliateTransferDataRepository {
  @Provides
  public
      /**
       * The injected instance is returned as it is. Without a scope annotation here, caching
       * follows the binding of AffiliateTransferDataRepository itself.
       */
      fun provideAffiliateTransferDataRepositoryAffiliateTransferRepository(affiliateTransferDataRepository:
      AffiliateTransferDataRepository): AffiliateTransferRepository = affiliateTransferDataRepository
}
