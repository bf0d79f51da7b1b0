/*
 * Binds GoogleAuthenticatorRepositoryImpl as the GoogleAuthenticatorRepository, so consumers
 * depend on the interface.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.googleauthenticator.domain.GoogleAuthenticatorRepository
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Returns the injected impl itself with no wrapping and declares no scope, so how instances are
 * shared depends on how GoogleAuthenticatorRepositoryImpl itself is provided.
 */
@Origin(GoogleAuthenticatorRepositoryImpl::class)
public interface ComGarmetorCommonFeatureGoogleauthenticatorDataGoogleAuthenticatorRepositoryImpl {
  /**
   * @see GoogleAuthenticatorRepositoryBinding.provideGoogleAuthenticatorRepository
   */
  @Provides
  public fun provideGoogleAuthenticatorRepositoryImplGoogleAuthenticatorRepository(impl:
      GoogleAuthenticatorRepositoryImpl): GoogleAuthenticatorRepository =
       impl
}
