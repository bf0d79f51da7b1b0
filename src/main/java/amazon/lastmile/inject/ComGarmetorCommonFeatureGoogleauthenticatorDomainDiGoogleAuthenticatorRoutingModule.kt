/*
 * Re-exposes GoogleAuthenticatorRoutingModule here under one flat name, so any component extending
 * this interface inherits whatever that module declares.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorRoutingModule
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = GoogleAuthenticatorRoutingModule::class)
public interface ComGarmetorCommonFeatureGoogleauthenticatorDomainDiGoogleAuthenticatorRoutingModule :
    GoogleAuthenticatorRoutingModule
