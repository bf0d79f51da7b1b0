/*
 * Lets a component that extends this interface be injected as OnboardingInApp.Factory.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.routing.di.OnboardingInApp
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = OnboardingInApp.Factory::class)
public interface ComGarmetorCommonAppRoutingDiOnboardingInAppFactory : OnboardingInApp.Factory {
  /**
   * Returns this, so the component that implements the interface serves as the factory itself.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideOnboardingInAppFactory(): OnboardingInApp.Factory =
      this
}
