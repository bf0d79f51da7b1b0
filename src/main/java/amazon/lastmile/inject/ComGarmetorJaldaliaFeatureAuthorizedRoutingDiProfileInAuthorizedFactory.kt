/*
 * Lets a kotlin-inject component implementing ProfileInAuthorized.Factory bind itself as that
 * factory. That binding feeds the ProfileFlowComponent provider, so both types resolve within this
 * component's graph.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.authorized.routing.di.ProfileInAuthorized
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(value = ProfileInAuthorized.Factory::class)
@Subcomponent
public abstract interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiProfileInAuthorizedFactory : ProfileInAuthorized.Factory {
  /**
   * Returns the component itself. It is the instance injected as the factory of
   * provideProfileFlowComponent.
   */
  @Provides
  public fun provideProfileInAuthorizedFactory(): ProfileInAuthorized.Factory = this

  /**
   * Marks the inherited default as a provider; the supertype builds the result from the received
   * factory.
   */
  @Provides
  public override fun provideProfileFlowComponent(factory: ProfileInAuthorized.Factory): ProfileFlowComponent = super.provideProfileFlowComponent(factory)
}
