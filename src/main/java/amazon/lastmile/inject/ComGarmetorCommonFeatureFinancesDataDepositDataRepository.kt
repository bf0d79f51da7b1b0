/*
 * Binds the DepositRepository interface to DepositDataRepository, so callers of the domain type
 * get the data implementation.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.DepositDataRepository
import com.garmetor.common.feature.finances.domain.deposit.DepositRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DepositDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataDepositDataRepository {
  @Provides
  public
      /**
       * Returns the injected instance as it is. Its lifetime comes from DepositDataRepository's
       * own binding because no scope is declared here.
       */
      fun provideDepositDataRepositoryDepositRepository(depositDataRepository: DepositDataRepository):
      DepositRepository = depositDataRepository
}
