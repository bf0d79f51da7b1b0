/*
 * Binds the TransactionHistoryRepository interface to TransactionHistoryDataRepository, so the
 * domain type resolves to the data implementation.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.TransactionHistoryDataRepository
import com.garmetor.common.feature.finances.domain.TransactionHistoryRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = TransactionHistoryDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataTransactionHistoryDataRepository {
  @Provides
  public
      /**
       * Returns the same object it receives. Its lifetime follows
       * TransactionHistoryDataRepository's own binding, since no scope is declared here.
       */
      fun provideTransactionHistoryDataRepositoryTransactionHistoryRepository(transactionHistoryDataRepository:
      TransactionHistoryDataRepository): TransactionHistoryRepository = transactionHistoryDataRepository
}
