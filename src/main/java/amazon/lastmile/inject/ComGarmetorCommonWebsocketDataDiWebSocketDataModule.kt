/*
 * Supplies the WebSocketRestApi by passing the Retrofit instance bound under the @Authorized
 * qualifier to WebSocketDataModule's default, and marks the result SingleIn for AppScope. An
 * unqualified Retrofit binding would not satisfy this parameter.
 */
package amazon.lastmile.inject

import com.garmetor.common.websocket.data.di.WebSocketDataModule
import com.garmetor.common.websocket.data.retrofit.WebSocketRestApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = WebSocketDataModule::class)
public interface ComGarmetorCommonWebsocketDataDiWebSocketDataModule : WebSocketDataModule {
  @Provides
  @SingleIn(AppScope::class)
  public override fun provideWebSocketRestApi(@Authorized retrofit: Retrofit): WebSocketRestApi =
      super.provideWebSocketRestApi(retrofit)
}
