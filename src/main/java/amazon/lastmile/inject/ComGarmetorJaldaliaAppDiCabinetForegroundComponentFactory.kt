/*
 * Registers this subcomponent as its own CabinetForegroundComponent.Factory, so anything asking
 * for that factory receives the component instance itself; it adds no other bindings.
 */
package amazon.lastmile.inject


import com.garmetor.jaldalia.app.di.CabinetForegroundComponent

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(CabinetForegroundComponent.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaAppDiCabinetForegroundComponentFactory :
    CabinetForegroundComponent.Factory {
  @Provides
  fun provideCabinetForegroundComponentFactory(): CabinetForegroundComponent.Factory =
      this
}
