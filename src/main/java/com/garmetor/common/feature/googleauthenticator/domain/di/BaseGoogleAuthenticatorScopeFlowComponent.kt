/*
 * Wires the Google Authenticator flow's dependency graph into GoogleAuthenticatorScope, exposing
 * the scoped view-model providers, one main-thread coroutine scope and a non-null coordinator
 * factory. The coordinator factory here unwraps the nullable one built by
 * GoogleAuthenticatorRoutingModule, so both must be merged into the same scope.
 */
package com.garmetor.common.feature.googleauthenticator.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowResult
import com.garmetor.jaldalia.feature.googleauthenticator.routing.GoogleAuthenticatorFlowState
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(
    scope = GoogleAuthenticatorScope::class,
)
public interface BaseGoogleAuthenticatorScopeFlowComponent : GoogleAuthenticatorFlowComponent {

    @ScopedViewModel(GoogleAuthenticatorScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    /**
     * SingleIn gives one MainScope (main dispatcher, supervisor job) per scope component instance.
     * The coordinator factory and coroutineScope() both receive this instance through the
     * FlowCoroutineScope qualifier.
     */
    @FlowCoroutineScope(GoogleAuthenticatorScope::class)
    @SingleIn(GoogleAuthenticatorScope::class)
    @Provides
    public fun providesGoogleAuthenticatorScopeCoroutineScope(): CoroutineScope = MainScope()

    @FlowCoroutineScope(GoogleAuthenticatorScope::class)
    override fun coroutineScope(): CoroutineScope

    @SingleIn(GoogleAuthenticatorScope::class)
    @Provides
    public fun coordinatorFactoryProvider(
        @FlowCoroutineScope(GoogleAuthenticatorScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult>? = null
    ): CoordinatorFactory<GoogleAuthenticatorFlowState, GoogleAuthenticatorFlowResult> {
        // factory is null when the routing module had no coordinator constructor to wrap. In that
        // case checkNotNull throws IllegalStateException when the graph asks for the factory,
        // rather than handing out null.
        return checkNotNull(factory)
    }
}
