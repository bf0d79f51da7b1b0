/*
 * Registers the component as a ProfileInMore.Factory binding and passes that factory to super to
 * obtain a ProfileFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.jaldalia.feature.more.routing.di.ProfileInMore
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

/**
 * Subcomponent factory contribution originating from [ProfileInMore.Factory].
 */
@Subcomponent
@Origin(value = ProfileInMore.Factory::class)
interface ComGarmetorJaldaliaFeatureMoreRoutingDiProfileInMoreFactory : ProfileInMore.Factory {
  /**
   * Returning this makes the component satisfy its own factory dependency for the method below.
   */
  @Provides
  public fun provideProfileInMoreFactory(): ProfileInMore.Factory =
      this

  /**
   * No scope annotation is present on this provider, unlike the SingleIn bindings elsewhere.
   */
  @Provides
  public override
      fun provideProfileFlowComponent(factory: ProfileInMore.Factory): ProfileFlowComponent =
      super.provideProfileFlowComponent(factory)
}
