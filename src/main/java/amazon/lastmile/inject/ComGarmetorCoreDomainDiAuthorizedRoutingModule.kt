/*
 * Provides the coordinator factory for the authorized flow by restating AuthorizedRoutingModule's
 * default with kotlin-inject annotations, under SingleIn for AuthorizedScope.
 */
package amazon.lastmile.inject

import com.garmetor.core.domain.di.AuthorizedFlowResult
import com.garmetor.core.domain.di.AuthorizedRoutingModule
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowCoordinator
import com.garmetor.jaldalia.feature.authorized.routing.AuthorizedFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AuthorizedRoutingModule::class)
public interface ComGarmetorCoreDomainDiAuthorizedRoutingModule : AuthorizedRoutingModule {
  @Provides
  @SingleIn(AuthorizedScope::class)
  public
      /**
       * The scope parameter must match the FlowCoroutineScope qualifier for AuthorizedScope, not
       * the one for the app flow. The nullable builder lambda and the nullable CoordinatorFactory
       * result both pass through untouched, so any null handling lives in the inherited method.
       */
      override fun provideAuthorizedFlowCoordinator(@FlowCoroutineScope(scope =
      AuthorizedScope::class) scope: CoroutineScope, input: ((CoroutineScope,
      AuthorizedFlowState) -> AuthorizedFlowCoordinator)?):
      CoordinatorFactory<AuthorizedFlowState, AuthorizedFlowResult>? = super.provideAuthorizedFlowCoordinator(scope, input)
}
