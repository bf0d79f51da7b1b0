/*
 * Makes the subcomponent that implements AuthInProfile.Factory injectable as that factory type, so
 * dependents receive the component instance itself.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.profile.routing.di.AuthInProfile

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideAuthFlowComponent is inherited from AuthInProfile.Factory.
@Origin(AuthInProfile.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiAuthInProfileFactory :
    AuthInProfile.Factory {
  /**
   * Returns the receiver instead of building anything, so no new object is created per request.
   */
  @Provides
  public fun provideAuthInProfileFactory(): AuthInProfile.Factory =
      this
}
