/*
 * Registers the subcomponent that implements GoogleAuthenticatorInProfile.Factory as the provider
 * of that factory type, so dependents receive this component instance.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.profile.routing.di.GoogleAuthenticatorInProfile

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideGoogleAuthenticatorFlowComponent is inherited from GoogleAuthenticatorInProfile.Factory.
@Origin(GoogleAuthenticatorInProfile.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiGoogleAuthenticatorInProfileFactory :
    GoogleAuthenticatorInProfile.Factory {
  @Provides
  public
      /**
       * Returns the receiver, so callers of the factory use this component's inherited
       * flow-component method directly.
       */
      fun provideGoogleAuthenticatorInProfileFactory(): GoogleAuthenticatorInProfile.Factory =
      this
}
