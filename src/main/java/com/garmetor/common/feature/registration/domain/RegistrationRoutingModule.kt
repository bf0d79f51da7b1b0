/*
 * Provides the registration coordinator factory by binding any coordinator constructor lambda in
 * the graph to the registration flow's coroutine scope.
 */
package com.garmetor.common.feature.registration.domain

import com.garmetor.common.feature.registration.routing.RegistrationFlowCoordinator
import com.garmetor.common.feature.registration.routing.RegistrationFlowResult
import com.garmetor.common.feature.registration.routing.RegistrationFlowState
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

/**
 * Without a bound constructor, the provider yields null, and the requireNotNull in
 * BaseRegistrationScopeFlowComponent then fails. Each call to the returned factory builds a new
 * coordinator for the given state, and all of them share the single scoped CoroutineScope.
 */
@ContributesTo(RegistrationScope::class)
interface RegistrationRoutingModule {

    // Wraps the coordinator constructor into a factory bound to the flow scope, if one is bound
    @Provides
    @SingleIn(RegistrationScope::class)
    fun provideRegistrationFlowCoordinator(
        @FlowCoroutineScope(RegistrationScope::class) coroutineScope: CoroutineScope,
        factory: ((CoroutineScope, RegistrationFlowState) -> RegistrationFlowCoordinator)? = null
    ): CoordinatorFactory<RegistrationFlowState, RegistrationFlowResult>? =
        factory?.let { create -> CoordinatorFactory { state -> create(coroutineScope, state) } }
}
