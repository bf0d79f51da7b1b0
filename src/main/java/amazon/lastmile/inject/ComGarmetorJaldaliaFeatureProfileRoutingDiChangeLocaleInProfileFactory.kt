/*
 * Binds the subcomponent that implements ChangeLocaleInProfile.Factory to that factory type, so
 * code needing the factory gets this component.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.profile.routing.di.ChangeLocaleInProfile

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideChangeLocaleFlowComponent is inherited from ChangeLocaleInProfile.Factory.
@Origin(ChangeLocaleInProfile.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiChangeLocaleInProfileFactory :
    ChangeLocaleInProfile.Factory {
  @Provides
  public
      /**
       * Returns the receiver, so the factory handed out is this component and not a separate
       * object.
       */
      fun provideChangeLocaleInProfileFactory(): ChangeLocaleInProfile.Factory =
      this
}
