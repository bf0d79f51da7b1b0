/*
 * Binds the FinancesRepository interface to FinancesDataRepository, so finances code gets the data
 * implementation through the domain type.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.FinancesDataRepository
import com.garmetor.common.feature.finances.domain.FinancesRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = FinancesDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataFinancesDataRepository {
  @Provides
  public
      /**
       * The parameter is returned unchanged, and its lifetime is that of FinancesDataRepository's
       * own binding.
       */
      fun provideFinancesDataRepositoryFinancesRepository(financesDataRepository: FinancesDataRepository):
      FinancesRepository = financesDataRepository
}
