/*
 * Serves BaseUrlRepository requests with the BaseUrlDataRepository from the graph, returned
 * unchanged. Callers see only the domain interface while the storage-layer class does the work.
 */
package amazon.lastmile.inject

import com.garmetor.core.data.storage.BaseUrlDataRepository
import com.garmetor.core.domain.configuration.BaseUrlRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseUrlDataRepository::class)
public interface ComGarmetorCoreDataStorageBaseUrlDataRepository {
  @Provides
  public fun provideBaseUrlDataRepositoryBaseUrlRepository(input: BaseUrlDataRepository):
      BaseUrlRepository = input
}
