/*
 * Follows the same pattern at the authorized level: the subcomponent returns itself as an
 * AuthorizedInCabinetForeground.Factory. provideAuthorizedFlowComponent takes that factory and
 * delegates to the interface default to obtain the AuthorizedFlowComponent.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForeground
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(AuthorizedInCabinetForeground.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaAppDiAuthorizedInCabinetForegroundFactory :
    AuthorizedInCabinetForeground.Factory {
  @Provides
  fun provideAuthorizedInCabinetForegroundFactory(): AuthorizedInCabinetForeground.Factory =
      this

  /**
   * Depends on the self-binding above; without it the factory parameter would have no provider in
   * this graph.
   */
  @Provides
  override
      fun provideAuthorizedFlowComponent(factory: AuthorizedInCabinetForeground.Factory):
      AuthorizedFlowComponent = super.provideAuthorizedFlowComponent(factory)
}
