/*
 * Makes this subcomponent serve as its own ChatsInAuth.Factory. provideChatsInAuthFactory returns
 * this, and provideChatsFlowComponent consumes that factory to yield the ChatsFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.routing.di.ChatsInAuth
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = ChatsInAuth.Factory::class)
interface ComGarmetorCommonFeatureAuthRoutingDiChatsInAuthFactory : ChatsInAuth.Factory {
  @Provides
  override fun provideChatsFlowComponent(chatsInAuthFactory: ChatsInAuth.Factory): ChatsFlowComponent = super.provideChatsFlowComponent(chatsInAuthFactory)
  
  /**
   * Because this returns this, the factory handed to provideChatsFlowComponent is this component
   * instance itself.
   */
  @Provides
  fun provideChatsInAuthFactory(): ChatsInAuth.Factory = this
}
