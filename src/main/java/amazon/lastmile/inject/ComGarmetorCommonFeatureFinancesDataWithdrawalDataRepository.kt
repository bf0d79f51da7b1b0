/*
 * Binds the WithdrawalRepository interface to WithdrawalDataRepository, so withdrawal consumers
 * depend on the domain interface alone.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.WithdrawalDataRepository
import com.garmetor.common.feature.finances.domain.withdrawal.WithdrawalRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = WithdrawalDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataWithdrawalDataRepository {
  @Provides
  public
      /**
       * Returns the same injected instance. Its caching is decided by WithdrawalDataRepository's
       * own binding, not here.
       */
      fun provideWithdrawalDataRepositoryWithdrawalRepository(withdrawalDataRepository: WithdrawalDataRepository):
      WithdrawalRepository = withdrawalDataRepository
}
