/*
 * Makes the ChatsInRegistration.Factory component injectable as itself and derives the chats flow
 * component from it. provideChatsInRegistrationFactory returns this, so anything asking for the
 * factory receives the component that implements this interface. provideChatsFlowComponent then
 * passes that component to the inherited default.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.registration.routing.di.ChatsInRegistration
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Subcomponent
@Origin(value = ChatsInRegistration.Factory::class)
public interface ComGarmetorCommonFeatureRegistrationRoutingDiChatsInRegistrationFactory :
    ChatsInRegistration.Factory {
  @Provides
  public fun provideChatsInRegistrationFactory(): ChatsInRegistration.Factory =
      this

  @Provides
  public override fun provideChatsFlowComponent(input: ChatsInRegistration.Factory): ChatsFlowComponent =
      super.provideChatsFlowComponent(input)
}
