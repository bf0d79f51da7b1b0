/*
 * Exposes UserAuthenticator as okhttp3.Authenticator, so whatever injects that OkHttp type
 * receives the UserAuthenticator instance. No scope annotation is applied.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.UserAuthenticator
import me.tatarka.inject.annotations.Provides
import okhttp3.Authenticator
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = UserAuthenticator::class)
interface ComGarmetorCommonFeatureAuthDataUserAuthenticator {
  @Provides
  fun provideUserAuthenticatorAuthenticator(userAuthenticator: UserAuthenticator): Authenticator = userAuthenticator as Authenticator
}
