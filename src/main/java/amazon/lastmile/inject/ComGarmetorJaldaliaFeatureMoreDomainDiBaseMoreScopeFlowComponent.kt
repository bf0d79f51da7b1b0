/*
 * Contributes the MoreScope coroutine scope and the coordinator factory for MoreFlowState and
 * MoreFlowResult by overriding BaseMoreScopeFlowComponent methods, delegating each to super and
 * adding Provides and SingleIn(MoreScope). The scope is provided under the
 * FlowCoroutineScope(MoreScope) qualifier, which is the same one the coordinator factory's scope
 * parameter asks for, so the two annotations must stay in step.
 */
package amazon.lastmile.inject

import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.more.domain.di.BaseMoreScopeFlowComponent
import com.garmetor.jaldalia.feature.more.domain.di.MoreScope
import com.garmetor.jaldalia.feature.more.routing.MoreFlowResult
import com.garmetor.jaldalia.feature.more.routing.MoreFlowState
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Component contribution originating from [BaseMoreScopeFlowComponent].
 */
@Origin(value = BaseMoreScopeFlowComponent::class)
interface ComGarmetorJaldaliaFeatureMoreDomainDiBaseMoreScopeFlowComponent :
  BaseMoreScopeFlowComponent {
  /**
   * The nullable factory goes to super unchanged, so any null handling lies in the super
   * implementation.
   */
  @SingleIn(MoreScope::class)
  @Provides
  public override fun coordinatorFactoryProvider(@FlowCoroutineScope(scope = MoreScope::class) scope: CoroutineScope, factory: CoordinatorFactory<MoreFlowState, MoreFlowResult>?): CoordinatorFactory<MoreFlowState, MoreFlowResult> = super.coordinatorFactoryProvider(scope, factory)

  @FlowCoroutineScope(scope = MoreScope::class)
  @SingleIn(MoreScope::class)
  @Provides
  public override fun providesMoreScopeCoroutineScope(): CoroutineScope = super.providesMoreScopeCoroutineScope()
}
