/*
 * Binds AuthSessionDataRepository as the AuthSessionRepository implementation, so consumers of the
 * domain interface receive the data-layer repository.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.AuthSessionDataRepository
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthSessionDataRepository::class)
public interface ComGarmetorCommonFeatureAuthDataAuthSessionDataRepository {
  /**
   * The cast restates the interface type, and the injected repository object itself is what is
   * returned.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideAuthSessionDataRepositoryAuthSessionRepository(authSessionDataRepository:
      AuthSessionDataRepository): AuthSessionRepository =
      authSessionDataRepository as AuthSessionRepository
}
