/*
 * Exposes a component that implements this interface for injection as DebugInDebug.Factory.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.di.DebugInDebug
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = DebugInDebug.Factory::class)
public interface ComGarmetorCommonDebugDiDebugInDebugFactory : DebugInDebug.Factory {
  /**
   * Returns this, so anything that depends on the factory receives the component.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideDebugInDebugFactory(): DebugInDebug.Factory =
      this
}
