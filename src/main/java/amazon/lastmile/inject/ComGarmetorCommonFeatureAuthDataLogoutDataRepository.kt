/*
 * Binds the domain LogoutRepository to the data-layer LogoutDataRepository, so anything injecting
 * LogoutRepository receives that same object.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.LogoutDataRepository
import com.garmetor.common.feature.auth.domain.LogoutRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = LogoutDataRepository::class)
interface ComGarmetorCommonFeatureAuthDataLogoutDataRepository {
  @Provides
  fun provideLogoutDataRepositoryLogoutRepository(logoutDataRepository: LogoutDataRepository): LogoutRepository = logoutDataRepository as LogoutRepository
}
