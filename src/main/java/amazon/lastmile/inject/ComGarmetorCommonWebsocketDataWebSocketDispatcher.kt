/*
 * Routes two interfaces, WebSocketApi and WebSocketEventSource, to the WebSocketDispatcher type,
 * and each provider returns its argument unchanged. Whether both requests share one dispatcher
 * object depends on how WebSocketDispatcher itself is bound, not on these methods.
 */
package amazon.lastmile.inject

import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.common.websocket.domain.WebSocketApi
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = WebSocketDispatcher::class)
public interface ComGarmetorCommonWebsocketDataWebSocketDispatcher {
  @Provides
  public fun provideWebSocketDispatcherWebSocketApi(input: WebSocketDispatcher): WebSocketApi =
      input

  @Provides
  public
      fun provideWebSocketDispatcherWebSocketEventSource(input: WebSocketDispatcher):
      WebSocketEventSource = input
}
