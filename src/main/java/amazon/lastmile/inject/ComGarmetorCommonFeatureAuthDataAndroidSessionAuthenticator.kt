/*
 * Binds AndroidSessionAuthenticator as the SessionAuthenticator implementation, so domain code
 * that asks for the authenticator interface gets this class.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.AndroidSessionAuthenticator
import com.garmetor.common.feature.auth.domain.SessionAuthenticator
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AndroidSessionAuthenticator::class)
public interface ComGarmetorCommonFeatureAuthDataAndroidSessionAuthenticator {
  /**
   * The explicit cast changes only the declared type, and the injected authenticator itself is
   * returned.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideAndroidSessionAuthenticatorSessionAuthenticator(androidSessionAuthenticator:
      AndroidSessionAuthenticator): SessionAuthenticator =
      androidSessionAuthenticator as SessionAuthenticator
}
