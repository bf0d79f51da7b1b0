/*
 * Does for the authorized scope what the app-flow component does for AppFlowScope. It provides a
 * CoroutineScope qualified with @FlowCoroutineScope(AuthorizedScope) and a CoordinatorFactory for
 * AuthorizedFlowState and AuthorizedFlowResult that consumes that scope.
 */
package amazon.lastmile.inject


import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.di.BaseAuthorizedScopeFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState

import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(BaseAuthorizedScopeFlowComponent::class)
public interface ComGarmetorCoreDomainDiBaseAuthorizedScopeFlowComponent :
    BaseAuthorizedScopeFlowComponent {
  @SingleIn(AuthorizedScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = AuthorizedScope::class) scope: CoroutineScope,
    factory: CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult>?,
  ): CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult> =
      super.coordinatorFactoryProvider(scope, factory)

  @FlowCoroutineScope(scope = AuthorizedScope::class)
  @SingleIn(AuthorizedScope::class)
  @Provides
  override fun providesAuthorizedScopeCoroutineScope(): CoroutineScope =
      super.providesAuthorizedScopeCoroutineScope()
}
