/*
 * Re-exposes GoogleAuthenticatorUiModule under a flat name here, so extending this empty interface
 * brings in everything that module declares.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorUiModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GoogleAuthenticatorUiModule::class)
public interface ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorUiModuleckexzlaoad :
    GoogleAuthenticatorUiModule
