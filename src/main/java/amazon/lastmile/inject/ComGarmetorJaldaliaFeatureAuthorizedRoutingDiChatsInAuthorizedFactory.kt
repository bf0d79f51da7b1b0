/*
 * Lets the chats subcomponent inside the authorized flow hand itself out as a
 * ChatsInAuthorized.Factory. It then uses that factory to obtain a ChatsFlowComponent through the
 * interface's default.
 */
package amazon.lastmile.inject


import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.jaldalia.feature.authorized.routing.di.ChatsInAuthorized

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(ChatsInAuthorized.Factory::class)
@Subcomponent
public interface ComGarmetorJaldaliaFeatureAuthorizedRoutingDiChatsInAuthorizedFactory :
    ChatsInAuthorized.Factory {
  @Provides
  fun provideChatsInAuthorizedFactory(): ChatsInAuthorized.Factory =
      this

  /**
   * Its factory argument comes from provideChatsInAuthorizedFactory, which means it is this
   * component.
   */
  @Provides
  override
      fun provideChatsFlowComponent(factory: ChatsInAuthorized.Factory): ChatsFlowComponent =
      super.provideChatsFlowComponent(factory)
}
