/*
 * Makes any component that implements this interface available for injection as
 * RegistrationInApp.Factory.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.routing.di.RegistrationInApp
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = RegistrationInApp.Factory::class)
public interface ComGarmetorCommonAppRoutingDiRegistrationInAppFactory : RegistrationInApp.Factory {
  /**
   * Returns this rather than building a new object, so callers who ask for the factory receive the
   * component.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideRegistrationInAppFactory(): RegistrationInApp.Factory =
      this
}
