/*
 * Declares the child injection component for the Google Authenticator scope, opened from inside
 * the profile scope. Its Factory is contributed to ProfileScope, so the profile component can
 * build it. The Factory also hands it out as the GoogleAuthenticatorFlowComponent. The view model
 * set seen in this scope joins its own providers with the set bound for ProfileScope, so screens
 * here can also reach profile view models.
 */
package com.garmetor.jaldalia.feature.profile.routing.di

import com.garmetor.common.feature.googleauthenticator.domain.di.BaseGoogleAuthenticatorScopeFlowComponent
import com.garmetor.common.feature.googleauthenticator.domain.di.GoogleAuthenticatorScope
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.googleauthenticator.routing.di.GoogleAuthenticatorFlowComponent

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@SingleIn(GoogleAuthenticatorScope::class)
@ChildComponent(scope = GoogleAuthenticatorScope::class)
@ContributesSubcomponent(
    scope = GoogleAuthenticatorScope::class,
)
interface GoogleAuthenticatorInProfile : BaseGoogleAuthenticatorScopeFlowComponent {
    /**
     * Returns the set bound under this scope's qualifier, which parentViewModelProviders below
     * supplies with the parent entries already added.
     */
    @MergedViewModels(scope = GoogleAuthenticatorScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    // Makes the view models of the profile scope available in this scope.
    @MergedViewModels(scope = GoogleAuthenticatorScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(scope = ProfileScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Bound to ProfileScope, so the profile-level component implements this interface and is the
     * only place this child is created from.
     */
    @ContributesSubcomponent.Factory(ProfileScope::class)
    interface Factory {
        fun createGoogleAuthenticatorInProfile(): GoogleAuthenticatorInProfile

        /**
         * Unscoped, so each injection of GoogleAuthenticatorFlowComponent calls the factory again
         * and gets a separate child component.
         */
        @Provides
        fun provideGoogleAuthenticatorFlowComponent(factory: Factory): GoogleAuthenticatorFlowComponent =
            factory.createGoogleAuthenticatorInProfile()
    }
}
