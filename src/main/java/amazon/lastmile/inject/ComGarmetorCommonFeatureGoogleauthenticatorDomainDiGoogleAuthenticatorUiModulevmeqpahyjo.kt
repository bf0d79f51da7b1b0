/*
 * Contributes Google Authenticator view model bindings to kotlin-inject multibound sets by
 * extending GoogleAuthenticatorUiModulevmeqpahyjo. Each method forwards to
 * GoogleAuthenticatorViewModelProviders and passes this interface as the first argument. One
 * method adds to the AssistedViewModelProvider set and the other adds to the ViewModelProvider
 * set.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorUiModulevmeqpahyjo
import com.garmetor.common.feature.googleauthenticator.domain.entity.GoogleAuthenticatorCredentials
import com.garmetor.common.feature.googleauthenticator.ui.googleauthenticator.GoogleAuthenticatorViewModel
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import googleauthenticatorui.GoogleAuthenticatorViewModelProviders
import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(GoogleAuthenticatorUiModulevmeqpahyjo::class)
public interface ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorUiModulevmeqpahyjo :
    GoogleAuthenticatorUiModulevmeqpahyjo {
  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun bindGoogleAuthenticatorViewModel(provider:
      (credentials: GoogleAuthenticatorCredentials) ->
      GoogleAuthenticatorViewModel): AssistedViewModelProvider =
      GoogleAuthenticatorViewModelProviders.bindViewModel(this, provider)

  @Deprecated(message = "")
  @IntoSet
  @Provides
  public fun emptyViewModelProvidersstseqhvcgs(): ViewModelProvider =
      GoogleAuthenticatorViewModelProviders.emptyViewModelProvider(this)
}
