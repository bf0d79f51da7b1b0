/*
 * Publishes the AppFlowEventSink instance under two interface types, FlowEventSink and
 * FlowEventSource, so dependents of either type receive that same object.
 */
package amazon.lastmile.inject


import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.routing.navigation.AppFlowEventSink
import com.garmetor.core.ui.events.FlowEventSink

import me.tatarka.inject.annotations.Provides

import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(AppFlowEventSink::class)
public interface ComGarmetorCoreRoutingNavigationAppFlowEventSink {
  /**
   * The cast only succeeds if AppFlowEventSink implements FlowEventSink; no new object is created.
   */
  @Provides
  fun provideAppFlowEventSinkFlowEventSink(appFlowEventSink: AppFlowEventSink): FlowEventSink =
      appFlowEventSink as FlowEventSink

  @Provides
  fun provideAppFlowEventSinkFlowEventSource(appFlowEventSink: AppFlowEventSink): FlowEventSource =
      appFlowEventSink as FlowEventSource
}
