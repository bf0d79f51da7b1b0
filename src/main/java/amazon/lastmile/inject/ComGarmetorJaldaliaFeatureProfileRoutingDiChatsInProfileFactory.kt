/*
 * Makes this subcomponent, which implements ChatsInProfile.Factory, available for injection under
 * that factory type.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.feature.profile.routing.di.ChatsInProfile

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

// provideChatsFlowComponent is inherited from ChatsInProfile.Factory.
@Origin(ChatsInProfile.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaFeatureProfileRoutingDiChatsInProfileFactory :
    ChatsInProfile.Factory {
  /**
   * Returns the receiver itself, so the binding adds no behaviour beyond the inherited factory
   * method.
   */
  @Provides
  public fun provideChatsInProfileFactory(): ChatsInProfile.Factory =
      this
}
