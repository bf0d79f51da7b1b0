/*
 * Supplies the coroutine scope and the coordinator factory for the Google authenticator flow, each
 * held once per GoogleAuthenticatorScope component. The scope from
 * providesGoogleAuthenticatorScopeCoroutineScope carries the FlowCoroutineScope qualifier for
 * GoogleAuthenticatorScope. coordinatorFactoryProvider asks for exactly that qualifier, so the
 * coordinator factory is built on the flow's own scope. Both bodies come from
 * BaseGoogleAuthenticatorScopeFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.googleauthenticator.domain.di.BaseGoogleAuthenticatorScopeFlowComponent
import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(BaseGoogleAuthenticatorScopeFlowComponent::class)
interface ComGarmetorCommonFeatureGoogleauthenticatorDomainDiBaseGoogleAuthenticatorScopeFlowComponent:
    BaseGoogleAuthenticatorScopeFlowComponent {
  /**
   * The factory parameter is nullable, so the inherited method receives whatever the graph
   * supplies, possibly null, and must still return a non-null CoordinatorFactory.
   */
  @SingleIn(GoogleAuthenticatorScope::class)
  @Provides
  override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = GoogleAuthenticatorScope::class)
      scope: CoroutineScope, factory: CoordinatorFactory<GoogleAuthenticatorFlowState,
      GoogleAuthenticatorFlowResult>?): CoordinatorFactory<GoogleAuthenticatorFlowState,
      GoogleAuthenticatorFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  /**
   * The qualifier here must stay the same as the one on the scope parameter of
   * coordinatorFactoryProvider; changing only one leaves that parameter without a matching
   * binding.
   */
  @SingleIn(GoogleAuthenticatorScope::class)
  @FlowCoroutineScope(scope = GoogleAuthenticatorScope::class)
  @Provides
  override fun providesGoogleAuthenticatorScopeCoroutineScope(): CoroutineScope =
      super.providesGoogleAuthenticatorScopeCoroutineScope()
}
