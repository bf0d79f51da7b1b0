/*
 * Builds an auth-scoped child graph inside the profile scope and supplies it wherever an
 * AuthFlowComponent is needed. View model providers contributed to the auth scope are unioned with
 * those of the parent profile scope. As with any Kotlin Set plus, entries equal to each other
 * appear only once.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.auth.domain.di.AuthScope
import com.garmetor.common.feature.auth.domain.di.BaseAuthScopeFlowComponent
import com.garmetor.common.feature.auth.routing.di.AuthFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = AuthScope::class)
@SingleIn(AuthScope::class)
@ContributesSubcomponent(scope = AuthScope::class)
public interface AuthInProfile : BaseAuthScopeFlowComponent {
    /**
     * The result is this graph's own viewModelProviders() followed by the profile-scope set, so
     * the auth flow also sees profile view models.
     */
    @MergedViewModels(scope = AuthScope::class)
    @Provides
    public fun parentViewModelProviders(
        @MergedViewModels(scope = ProfileScope::class)
        parentViewModelProviders: Set<@JvmSuppressWildcards ViewModelProvider>,
    ): Set<@JvmSuppressWildcards ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Carries the same AuthScope annotation as the provider above rather than a body of its own.
     */
    @MergedViewModels(scope = AuthScope::class)
    public override fun flowViewModelProviders(): Set<@JvmSuppressWildcards ViewModelProvider>

    /**
     * Contributed to the profile scope, so a profile component can implement this factory and open
     * the auth graph.
     */
    @ContributesSubcomponent.Factory(scope = ProfileScope::class)
    public interface Factory {
        // The cast in provideAuthFlowComponent throws ClassCastException if the created graph does
        // not implement AuthFlowComponent.
        public fun createAuthInProfile(): AuthInProfile

        // The auth subcomponent created here also serves as the auth flow component.
        @Provides
        public fun provideAuthFlowComponent(factory: AuthInProfile.Factory): AuthFlowComponent =
            factory.createAuthInProfile() as AuthFlowComponent
    }
}
