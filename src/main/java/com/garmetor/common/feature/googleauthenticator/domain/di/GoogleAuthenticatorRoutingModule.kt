/*
 * Builds the flow's coordinator factory by wrapping an injected coordinator constructor lambda.
 * Each call of the factory creates a GoogleAuthenticatorFlowCoordinator bound to the scope-wide
 * coroutine scope and the given flow state.
 */
package com.garmetor.common.feature.googleauthenticator.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowCoordinator
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(GoogleAuthenticatorScope::class)
interface GoogleAuthenticatorRoutingModule {
    @SingleIn(GoogleAuthenticatorScope::class)
    @Provides
    fun provideGoogleAuthenticatorFlowCoordinator(
        @FlowCoroutineScope(GoogleAuthenticatorScope::class) scope: CoroutineScope,
        factory: ((CoroutineScope, GoogleAuthenticatorFlowState) -> GoogleAuthenticatorFlowCoordinator)? = null,
    ): CoordinatorFactory<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>? =
        factory?.let { create ->
            CoordinatorFactory { flowState ->
                create(
                    scope,
                    flowState
                )
            }
        }
}
