/*
 * Exposes this subcomponent as ChatsInFinances.Factory and, through the inherited default, as the
 * source of a ChatsFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.common.feature.finances.routing.di.ChatsInFinances
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin
import software.amazon.lastmile.kotlin.inject.anvil.internal.Subcomponent

@Origin(ChatsInFinances.Factory::class)
@Subcomponent
public interface ComGarmetorCommonFeatureFinancesRoutingDiChatsInFinancesFactory : ChatsInFinances.Factory {
  /**
   * Returning this means a request for the factory type receives the component itself.
   */
  @Provides
  public fun provideChatsInFinancesFactory(): ChatsInFinances.Factory =
      this

  @Provides
  public override fun provideChatsFlowComponent(component: ChatsInFinances.Factory): ChatsFlowComponent =
      super.provideChatsFlowComponent(component)
}
