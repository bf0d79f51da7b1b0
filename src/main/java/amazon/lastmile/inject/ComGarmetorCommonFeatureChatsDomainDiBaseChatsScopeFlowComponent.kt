/*
 * Does for chats what BaseAuthScopeFlowComponent does for auth. It provides a CoroutineScope
 * qualified FlowCoroutineScope(ChatsScope) and the non-null ChatsFlowState/ChatsFlowResult
 * coordinator factory. Each is marked SingleIn(ChatsScope) and runs BaseChatsScopeFlowComponent's
 * bodies.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.domain.di.BaseChatsScopeFlowComponent
import com.garmetor.common.feature.chats.domain.di.ChatsScope
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseChatsScopeFlowComponent::class)
interface ComGarmetorCommonFeatureChatsDomainDiBaseChatsScopeFlowComponent : BaseChatsScopeFlowComponent {
  /**
   * Combines the scope from providesChatsScopeCoroutineScope below with a nullable factory, and
   * returns the non-null CoordinatorFactory that ChatsScope consumers inject.
   */
  @Provides
  @SingleIn(ChatsScope::class)
  override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = ChatsScope::class)
  scope: CoroutineScope,
  factory: CoordinatorFactory<ChatsFlowState, ChatsFlowResult>?): CoordinatorFactory<ChatsFlowState, ChatsFlowResult> = super.coordinatorFactoryProvider(scope, factory)
  
  /**
   * Keep ChatsScope::class as the qualifier argument so it matches the scope parameter of
   * coordinatorFactoryProvider above. FlowCoroutineScope(AuthScope) is a different qualifier.
   */
  @Provides
  @FlowCoroutineScope(scope = ChatsScope::class)
  @SingleIn(ChatsScope::class)
  override fun providesChatsScopeCoroutineScope(): CoroutineScope = super.providesChatsScopeCoroutineScope()
}
