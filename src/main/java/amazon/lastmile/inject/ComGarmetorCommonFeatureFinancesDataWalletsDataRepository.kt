/*
 * Binds the WalletsRepository interface to WalletsDataRepository, so wallet consumers get the data
 * implementation under the domain type.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.finances.data.WalletsDataRepository
import com.garmetor.common.feature.finances.domain.wallet.WalletsRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = WalletsDataRepository::class)
public interface ComGarmetorCommonFeatureFinancesDataWalletsDataRepository {
  @Provides
  public
      /**
       * The injected instance is returned unchanged, and no scope annotation is added at this
       * binding.
       */
      fun provideWalletsDataRepositoryWalletsRepository(walletsDataRepository: WalletsDataRepository):
      WalletsRepository = walletsDataRepository
}
