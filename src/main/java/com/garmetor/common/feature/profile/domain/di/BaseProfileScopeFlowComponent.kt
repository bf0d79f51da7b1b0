/*
 * Supplies the profile scope's flow-level objects: a coroutine scope, the view-model provider set
 * and coroutine scope it exposes through ProfileFlowComponent, and a coordinator factory. The
 * coordinator factory takes that same qualified scope, so every coordinator it makes runs on the
 * scope's main-thread supervisor context.
 */
package com.garmetor.common.feature.profile.domain.di

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.routing.flow.Coordinator
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.ScopedViewModel
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import com.garmetor.jaldalia.feature.profile.routing.di.ProfileFlowComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(
    scope = ProfileScope::class,
)
public interface BaseProfileScopeFlowComponent : ProfileFlowComponent {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings. Main.immediate
     * runs work at once when already on the main thread instead of posting it. SingleIn makes
     * every consumer of this qualifier share one scope per ProfileScope component.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    @FlowCoroutineScope(scope = ProfileScope::class)
    public fun providesProfileScopeCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Qualified accessor; the graph fills it with the ProfileScope-tagged set of ViewModelProvider
     * entries.
     */
    @ScopedViewModel(ProfileScope::class)
    override fun viewModelProviders(): Set<ViewModelProvider>

    @FlowCoroutineScope(scope = ProfileScope::class)
    override fun coroutineScope(): CoroutineScope

    /**
     * The parameter is nullable and defaults to null, so the graph still builds when nothing binds
     * a nullable CoordinatorFactory of this type. When something does, that binding is used; else
     * one is made on the scope.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    public fun coordinatorFactoryProvider(
        @FlowCoroutineScope(scope = ProfileScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>? = null,
    ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
        factory ?: CoordinatorFactory { initialState -> Coordinator(scope, initialState) }
}
