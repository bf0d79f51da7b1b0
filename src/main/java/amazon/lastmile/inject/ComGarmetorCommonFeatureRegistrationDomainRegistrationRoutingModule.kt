/*
 * Exposes the registration flow's coordinator factory to the dependency graph by restating the
 * default provider from RegistrationRoutingModule with kotlin-inject annotations and SingleIn for
 * RegistrationScope. The graph supplies a coroutine scope qualified by FlowCoroutineScope for
 * RegistrationScope, plus an optional lambda that builds a RegistrationFlowCoordinator from a
 * scope and a RegistrationFlowState. The body hands both unchanged to the inherited
 * implementation, and its nullable result becomes the binding.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.domain.RegistrationRoutingModule
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.RegistrationFlowCoordinator
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = RegistrationRoutingModule::class)
public interface ComGarmetorCommonFeatureRegistrationDomainRegistrationRoutingModule :
    RegistrationRoutingModule {
  @Provides
  @SingleIn(RegistrationScope::class)
  public
      override fun provideRegistrationFlowCoordinator(@FlowCoroutineScope(scope =
      RegistrationScope::class) scope: CoroutineScope, input: ((CoroutineScope,
      RegistrationFlowState) -> RegistrationFlowCoordinator)?):
      CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult>? =
      super.provideRegistrationFlowCoordinator(scope, input)
}
