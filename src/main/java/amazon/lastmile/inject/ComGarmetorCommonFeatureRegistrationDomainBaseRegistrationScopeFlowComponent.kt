/*
 * Wires the registration flow's scope. A CoroutineScope qualified
 * @FlowCoroutineScope(RegistrationScope::class) is provided first and then injected into the
 * coordinator factory provider. Both bindings are held once per RegistrationScope component and
 * delegate to the defaults in BaseRegistrationScopeFlowComponent.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.registration.domain.BaseRegistrationScopeFlowComponent
import com.garmetor.common.feature.registration.domain.RegistrationScope
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(BaseRegistrationScopeFlowComponent::class)
interface ComGarmetorCommonFeatureRegistrationDomainBaseRegistrationScopeFlowComponent : BaseRegistrationScopeFlowComponent {

    /**
     * The qualifier keeps this scope apart from other CoroutineScope bindings; the coordinator
     * provider below asks for it by that same qualifier.
     */
    @Provides
    @SingleIn(RegistrationScope::class)
    @FlowCoroutineScope(RegistrationScope::class)
    override fun providesRegistrationScopeCoroutineScope(): CoroutineScope =
        super.providesRegistrationScopeCoroutineScope()

    /**
     * Because it is declared nullable, the factory argument may arrive as null. super decides how
     * to combine it with the scope into the returned CoordinatorFactory.
     */
    @Provides
    @SingleIn(RegistrationScope::class)
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(RegistrationScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult>?
    ): CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult> =
        super.coordinatorFactoryProvider(scope, factory)
}
