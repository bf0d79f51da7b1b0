/*
 * Supplies the AuthScope flow's coroutine scope and its non-null coordinator factory, running
 * BaseAuthScopeFlowComponent's bodies. The scope provided below is the one that both
 * coordinatorFactoryProvider and AuthRoutingModule's provideAuthFlowCoordinator request.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.di.BaseAuthScopeFlowComponent
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseAuthScopeFlowComponent::class)
interface ComGarmetorCommonFeatureAuthDomainDiBaseAuthScopeFlowComponent : BaseAuthScopeFlowComponent {
  /**
   * Takes the nullable factory from AuthRoutingModule together with the AuthScope coroutine scope,
   * and returns the non-null CoordinatorFactory that AuthScope consumers inject.
   */
  @Provides
  @SingleIn(AuthScope::class)
  override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = AuthScope::class)
  scope: CoroutineScope,
  factory: CoordinatorFactory<AuthFlowState, AuthFlowResult>?): CoordinatorFactory<AuthFlowState, AuthFlowResult> = super.coordinatorFactoryProvider(scope, factory)
  
  /**
   * The qualifier's argument must stay AuthScope::class to match the scope parameters above. The
   * ChatsScope variant is a separate qualifier.
   */
  @Provides
  @FlowCoroutineScope(scope = AuthScope::class)
  @SingleIn(AuthScope::class)
  override fun providesAuthScopeCoroutineScope(): CoroutineScope = super.providesAuthScopeCoroutineScope()
}
