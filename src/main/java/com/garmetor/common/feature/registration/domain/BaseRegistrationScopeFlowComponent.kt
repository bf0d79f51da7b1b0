/*
 * Supplies the registration-scoped coroutine scope and the coordinator factory for the
 * registration flow component. The factory comes from RegistrationRoutingModule's nullable binding
 * and is required here. The scope that the flow's pieces share runs on the main thread under a
 * supervisor job.
 */
package com.garmetor.common.feature.registration.domain

import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.common.feature.registration.routing.di.RegistrationFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(RegistrationScope::class)
interface BaseRegistrationScopeFlowComponent : RegistrationFlowComponent {
    /**
     * Throws IllegalArgumentException if no coordinator factory is bound, because kotlin-inject
     * uses the parameter's null default when no binding exists.
     */
    @Provides
    @SingleIn(RegistrationScope::class)
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(RegistrationScope::class) coroutineScope: CoroutineScope,
        factory: CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult>? = null
    ): CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult> = requireNotNull(factory)

    @FlowCoroutineScope(RegistrationScope::class)
    override fun coroutineScope(): CoroutineScope

    @FlowCoroutineScope(RegistrationScope::class)
    @SingleIn(RegistrationScope::class)
    @Provides
    fun providesRegistrationScopeCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @ScopedViewModel(RegistrationScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>
}
