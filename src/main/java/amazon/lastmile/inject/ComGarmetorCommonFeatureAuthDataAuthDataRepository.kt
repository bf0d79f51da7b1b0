/*
 * Binds AuthDataRepository as the AuthRepository implementation, so anything that depends on the
 * domain interface receives the data-layer class.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.AuthDataRepository
import com.garmetor.common.feature.auth.domain.AuthRepository
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthDataRepository::class)
public interface ComGarmetorCommonFeatureAuthDataAuthDataRepository {
  /**
   * Hands back its argument with only the declared type widened.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideAuthDataRepositoryAuthRepository(authDataRepository: AuthDataRepository):
      AuthRepository =
      authDataRepository
}
