/*
 * Sets up the profile flow's scope by re-declaring two BaseProfileScopeFlowComponent bindings with
 * annotations and delegating each to its default. The CoroutineScope from
 * providesProfileScopeCoroutineScope is the qualified scope that coordinatorFactoryProvider
 * receives, and both are held once per ProfileScope component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.profile.domain.di.BaseProfileScopeFlowComponent
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowResult
import com.garmetor.jaldalia.feature.profile.routing.ProfileFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(BaseProfileScopeFlowComponent::class)
interface ComGarmetorCommonFeatureProfileDomainDiBaseProfileScopeFlowComponent : BaseProfileScopeFlowComponent {

    /**
     * The factory argument is declared nullable, so kotlin-inject may pass null for it instead of
     * failing resolution; super decides what to return in that case.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    override fun coordinatorFactoryProvider(
        @FlowCoroutineScope(ProfileScope::class) scope: CoroutineScope,
        factory: CoordinatorFactory<ProfileFlowState, ProfileFlowResult>?
    ): CoordinatorFactory<ProfileFlowState, ProfileFlowResult> =
        super.coordinatorFactoryProvider(scope, factory)

    /**
     * The qualifier on the result is what lets the coordinator provider above request exactly this
     * scope.
     */
    @Provides
    @SingleIn(ProfileScope::class)
    @FlowCoroutineScope(ProfileScope::class)
    override fun providesProfileScopeCoroutineScope(): CoroutineScope =
        super.providesProfileScopeCoroutineScope()
}
