/*
 * Binds the component itself as MyFriendsInMore.Factory and feeds that factory into the super
 * implementation that produces a MyFriendsFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.jaldalia.feature.more.routing.di.MyFriendsInMore
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

/**
 * Subcomponent factory contribution originating from [MyFriendsInMore.Factory].
 */
@Subcomponent
@Origin(value = MyFriendsInMore.Factory::class)
interface ComGarmetorJaldaliaFeatureMoreRoutingDiMyFriendsInMoreFactory :
  MyFriendsInMore.Factory {
  /**
   * Returning this makes the same component instance the factory that the provider below is
   * handed.
   */
  @Provides
  public fun provideMyFriendsInMoreFactory(): MyFriendsInMore.Factory =
      this

  /**
   * Has no SingleIn annotation, so nothing here marks the returned component for reuse.
   */
  @Provides
  public override
      fun provideMyFriendsFlowComponent(factory: MyFriendsInMore.Factory): MyFriendsFlowComponent =
      super.provideMyFriendsFlowComponent(factory)
}
