/*
 * Declares a kotlin-inject subcomponent for the authorized scope, which the foreground-scope
 * component creates through the contributed factory. The view-model provider set it exposes under
 * AuthorizedScope also holds the providers merged under ForegroundScope.
 */
package com.garmetor.jaldalia.app.di

import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.core.domain.di.BaseAuthorizedScopeFlowComponent
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.ChildComponent
import com.garmetor.lib.annotation.MergedViewModels
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.AuthorizedFlowComponent
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesSubcomponent

@ChildComponent(scope = AuthorizedScope::class)
@SingleIn(AuthorizedScope::class)
@ContributesSubcomponent(scope = AuthorizedScope::class)
interface AuthorizedInCabinetForeground : BaseAuthorizedScopeFlowComponent {
    /**
     * Abstract, so the generated component fills it from the binding carrying the same
     * AuthorizedScope annotation, which parentViewModelProviders below provides.
     */
    @MergedViewModels(scope = AuthorizedScope::class)
    override fun flowViewModelProviders(): Set<ViewModelProvider>

    /**
     * Set plus returns a new set with this component's own providers and then the foreground ones;
     * an element equal to one already present appears once.
     */
    @MergedViewModels(AuthorizedScope::class)
    @Provides
    fun parentViewModelProviders(
        @MergedViewModels(ForegroundScope::class) parentViewModelProviders: Set<ViewModelProvider>,
    ): Set<ViewModelProvider> = viewModelProviders() + parentViewModelProviders

    /**
     * Contributed to ForegroundScope, so the foreground component exposes this factory and is the
     * parent of each subcomponent it creates.
     */
    @ContributesSubcomponent.Factory(ForegroundScope::class)
    interface Factory {
        fun createAuthorizedInCabinetForeground(): AuthorizedInCabinetForeground

        // The generated subcomponent also implements the contributed flow component.
        @Provides
        fun provideAuthorizedFlowComponent(factory: Factory): AuthorizedFlowComponent =
            factory.createAuthorizedInCabinetForeground() as AuthorizedFlowComponent
    }
}
