/*
 * Binds GlobalSearchRepository to GlobalSearchRepositoryImpl, so any component that extends this
 * interface can satisfy a request for the repository interface.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.globalsearch.data.GlobalSearchRepositoryImpl
import com.garmetor.jaldalia.feature.globalsearch.domain.GlobalSearchRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GlobalSearchRepositoryImpl::class)
public interface ComGarmetorJaldaliaFeatureGlobalsearchDataGlobalSearchRepositoryImpl {
  /**
   * Returns the injected instance unchanged, so the graph must already know how to build
   * GlobalSearchRepositoryImpl.
   */
  @Provides
  public fun provideGlobalSearchRepositoryImplGlobalSearchRepository(globalSearchRepositoryImpl:
      GlobalSearchRepositoryImpl): GlobalSearchRepository = globalSearchRepositoryImpl
}
