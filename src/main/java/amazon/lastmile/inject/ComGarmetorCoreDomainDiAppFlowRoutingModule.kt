/*
 * Provides the top-level app flow's coordinator factory by restating AppFlowRoutingModule's
 * default with kotlin-inject annotations, marked SingleIn for AppFlowScope. The graph injects a
 * coroutine scope qualified by FlowCoroutineScope for AppFlowScope and an optional lambda that
 * builds an AppFlowCoordinator from a scope and an AppFlowState. Both go unchanged to the
 * inherited method, whose nullable CoordinatorFactory becomes the binding.
 */
package amazon.lastmile.inject

import com.garmetor.common.app.routing.AppFlowCoordinator
import com.garmetor.common.app.routing.AppFlowResult
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.core.domain.di.AppFlowRoutingModule
import com.garmetor.core.domain.di.AppFlowScope
import com.garmetor.core.routing.di.CoordinatorFactory
import com.garmetor.lib.annotation.FlowCoroutineScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.CoroutineScope
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AppFlowRoutingModule::class)
public interface ComGarmetorCoreDomainDiAppFlowRoutingModule : AppFlowRoutingModule {
  @Provides
  @SingleIn(AppFlowScope::class)
  public
      override fun provideAppFlowCoordinator(@FlowCoroutineScope(scope = AppFlowScope::class)
      scope: CoroutineScope, input: ((CoroutineScope, AppFlowState) ->
      AppFlowCoordinator)?): CoordinatorFactory<AppFlowState, AppFlowResult>? = super.provideAppFlowCoordinator(scope, input)
}
