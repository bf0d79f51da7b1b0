/*
 * Binds the app-flow level of the graph: a CoroutineScope tagged with
 * @FlowCoroutineScope(AppFlowScope), a CoordinatorFactory for AppFlowState and AppFlowResult, and
 * a fallback ViewModelProvider entry. The coordinator factory takes the tagged scope as input, so
 * it runs against that one scope. Both the scope provider and the factory carry
 * @SingleIn(AppFlowScope).
 */
package amazon.lastmile.inject


import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.domain.di.BaseAppFlowScopeFlowComponent
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.core.ui.viewmodel.ViewModelProvider
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn


import kotlinx.coroutines.CoroutineScope

import me.tatarka.inject.annotations.IntoSet
import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(BaseAppFlowScopeFlowComponent::class)
public interface ComGarmetorCoreDomainDiBaseAppFlowScopeFlowComponent : BaseAppFlowScopeFlowComponent
    {
  // The nullable factory argument is passed through unchanged along with the tagged scope; how a
  // null is handled rests with the inherited default.
  @SingleIn(AppFlowScope::class)
  @Provides
  override fun coordinatorFactoryProvider(
    @FlowCoroutineScope(scope = AppFlowScope::class) scope: CoroutineScope,
    factory: CoordinatorFactory<AppFlowState, AppFlowResult>?,
  ): CoordinatorFactory<AppFlowState, AppFlowResult> =
      super.coordinatorFactoryProvider(scope, factory)

  // Contributes one entry to the ViewModelProvider set, so the set seen here is never empty even
  // when no feature module adds to it.
  @IntoSet
  @Provides
  override fun emptyViewModelProviders(): ViewModelProvider =
      super.emptyViewModelProviders()

  @FlowCoroutineScope(scope = AppFlowScope::class)
  @SingleIn(AppFlowScope::class)
  @Provides
  override fun providesAppFlowScopeCoroutineScope(): CoroutineScope =
      super.providesAppFlowScopeCoroutineScope()
}
