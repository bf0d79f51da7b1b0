/*
 * Wires the profile flow's dependency graph for ProfileScope by providing one coroutine scope per
 * component, building the coordinator factory from that scope plus an optional factory already in
 * the graph, and redeclaring the inherited ProfileFlowComponent accessors with ProfileScope
 * annotations. Both providers pass the component itself to helper functions in
 * BaseProfileScopeFlowComponentProviders, which do the actual construction.
 */
package com.garmetor.jaldalia.feature.profile.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.AssistedViewModelProvider
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import providers.BaseProfileScopeFlowComponentProviders
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(ProfileScope::class)
interface BaseProfileScopeFlowComponent : ProfileFlowComponent {

    @Provides
    @FlowCoroutineScope(ProfileScope::class)
    @SingleIn(ProfileScope::class)
    fun providesProfileScopeCoroutineScope(): CoroutineScope =
        BaseProfileScopeFlowComponentProviders.providesProfileScopeCoroutineScope(this)

    /**
     * The factory parameter defaults to null, so kotlin-inject passes null when the graph has no
     * matching CoordinatorFactory binding, and the helper then gets null for it.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ProfileScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>? = null
    ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
        BaseProfileScopeFlowComponentProviders.coordinatorFactoryProvider(this, scope, factory)

    @FlowCoroutineScope(ProfileScope::class)
    override fun coroutineScope(): CoroutineScope

    @ScopedViewModel(ProfileScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    @ScopedViewModel(ProfileScope::class)
    override fun assistedViewModelProviders(): Set<AssistedViewModelProvider>
}
