/*
 * Makes this subcomponent available as its own AppInCabinetForeground.Factory binding. It then
 * feeds that binding into provideAppFlowComponent, whose inherited default produces the
 * AppFlowComponent.
 */
package amazon.lastmile.inject


import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.jaldalia.app.di.AppInCabinetForeground

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(AppInCabinetForeground.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaAppDiAppInCabinetForegroundFactory :
    AppInCabinetForeground.Factory {
  @Provides
  fun provideAppInCabinetForegroundFactory(): AppInCabinetForeground.Factory =
      this

  /**
   * The factory argument resolves to this same object through
   * provideAppInCabinetForegroundFactory.
   */
  @Provides
  override fun provideAppFlowComponent(factory: AppInCabinetForeground.Factory): AppFlowComponent =
      super.provideAppFlowComponent(factory)
}
