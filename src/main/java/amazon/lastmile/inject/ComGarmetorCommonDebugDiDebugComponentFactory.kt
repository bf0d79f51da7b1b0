/*
 * Lets a component that implements this interface be injected wherever DebugComponent.Factory is
 * requested.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.DebugComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = DebugComponent.Factory::class)
public interface ComGarmetorCommonDebugDiDebugComponentFactory : DebugComponent.Factory {
  /**
   * Returns this, so the component itself acts as the factory.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideDebugComponentFactory(): DebugComponent.Factory =
      this
}
