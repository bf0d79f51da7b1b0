/*
 * Binds MoreRepository to MoreDataRepository for any component that extends this interface.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.more.data.MoreDataRepository
import com.garmetor.jaldalia.feature.more.domain.MoreRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = MoreDataRepository::class)
public interface ComGarmetorJaldaliaFeatureMoreDataMoreDataRepository {
  /**
   * Returns the injected MoreDataRepository as-is, so requests for MoreRepository resolve to
   * whatever instance the graph builds for it.
   */
  @Provides
  public fun provideMoreDataRepositoryMoreRepository(moreDataRepository: MoreDataRepository):
      MoreRepository = moreDataRepository
}
