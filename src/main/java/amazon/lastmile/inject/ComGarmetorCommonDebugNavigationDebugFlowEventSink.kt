/*
 * Publishes DebugFlowEventSink under two interfaces, FlowEventSource and FlowEventSink, so code
 * that reads flow events and code that sends them both resolve to the DebugFlowEventSink binding.
 */
package amazon.lastmile.inject

import com.garmetor.common.debug.navigation.DebugFlowEventSink
import com.garmetor.core.routing.flow.FlowEventSource
import com.garmetor.core.ui.events.FlowEventSink
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = DebugFlowEventSink::class)
public interface ComGarmetorCommonDebugNavigationDebugFlowEventSink {
  /**
   * Read side: requests for FlowEventSource get the injected sink.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideDebugFlowEventSinkFlowEventSource(debugFlowEventSink: DebugFlowEventSink):
      FlowEventSource =
      debugFlowEventSink

  /**
   * Write side: requests for FlowEventSink are served from the same DebugFlowEventSink binding.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideDebugFlowEventSinkFlowEventSink(debugFlowEventSink: DebugFlowEventSink):
      FlowEventSink =
      debugFlowEventSink
}
