/*
 * Binds the InternalTransferRepository interface to InternalTransferDataRepository, so consumers
 * request transfers through the domain interface only.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.InternalTransferDataRepository
import com.garmetor.common.feature.finances.domain.transfer.internal.InternalTransferRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = InternalTransferDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataInternalTransferDataRepository {
  @Provides
  public
      /**
       * Returns the injected instance as it is. No scope is applied at this binding, so any
       * caching comes from the implementation's binding.
       */
      fun provideInternalTransferDataRepositoryInternalTransferRepository(internalTransferDataRepository:
      InternalTransferDataRepository): InternalTransferRepository = internalTransferDataRepository
}
