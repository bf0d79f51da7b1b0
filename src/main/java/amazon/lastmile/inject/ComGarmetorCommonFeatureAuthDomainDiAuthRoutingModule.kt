/*
 * Contributes AuthRoutingModule's coordinator binding to the AuthScope graph and runs the module's
 * own body.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.domain.di.AuthRoutingModule
import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.routing.AuthFlowCoordinator
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthRoutingModule::class)
interface ComGarmetorCommonFeatureAuthDomainDiAuthRoutingModule : AuthRoutingModule {
  /**
   * Both inputs come from the graph. One is the coroutine scope qualified
   * FlowCoroutineScope(AuthScope). The other is a nullable lambda that builds an
   * AuthFlowCoordinator from a scope and an AuthFlowState. The nullable CoordinatorFactory
   * returned here is exactly the parameter type of coordinatorFactoryProvider in
   * BaseAuthScopeFlowComponent, which turns it into the non-null factory.
   */
  @Provides
  @SingleIn(AuthScope::class)
  override fun provideAuthFlowCoordinator(@FlowCoroutineScope(scope = AuthScope::class)
  scope: CoroutineScope,
  authFlowCoordinatorProvider: ((CoroutineScope, AuthFlowState) -> AuthFlowCoordinator)?): CoordinatorFactory<AuthFlowState, AuthFlowResult>? = super.provideAuthFlowCoordinator(scope, authFlowCoordinatorProvider)
}
