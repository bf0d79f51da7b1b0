/*
 * Binds WebSocketConnectionHelper to WebSocketConnectionHelperImpl by returning the injected
 * implementation unchanged. Consumers depend only on the interface, while the graph decides how
 * the implementation is built and scoped.
 */
package amazon.lastmile.inject

import com.garmetor.common.websocket.data.WebSocketConnectionHelperImpl
import com.garmetor.common.websocket.domain.WebSocketConnectionHelper
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = WebSocketConnectionHelperImpl::class)
public interface ComGarmetorCommonWebsocketDataWebSocketConnectionHelperImpl {
  @Provides
  public
      fun provideWebSocketConnectionHelperImplWebSocketConnectionHelper(input: WebSocketConnectionHelperImpl):
      WebSocketConnectionHelper =
      input
}
