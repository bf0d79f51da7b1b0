/*
 * Binds CommonDataRepository as the CommonRepository implementation, so code that asks for the
 * domain interface gets the data-layer class.
 */
package amazon.lastmile.inject

import com.garmetor.common.data.CommonDataRepository
import com.garmetor.common.domain.CommonRepository
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = CommonDataRepository::class)
public interface ComGarmetorCommonDataCommonDataRepository {
  /**
   * Nothing is converted: the parameter is returned with only its declared type widened.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideCommonDataRepositoryCommonRepository(commonDataRepository: CommonDataRepository):
      CommonRepository = commonDataRepository
}
