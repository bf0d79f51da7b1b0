/*
 * Provides ChatsApi, marked SingleIn(AppScope), by running ChatsDataModule's own body.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.feature.chats.data.di.ChatsDataModule
import com.garmetor.common.websocket.data.retrofit.WebSocketRetrofit
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = ChatsDataModule::class)
interface ComGarmetorCommonFeatureChatsDataDiChatsDataModule : ChatsDataModule {
  /**
   * Unlike the auth APIs, this takes WebSocketRetrofit rather than an Authorized or Unauthorized
   * Retrofit, so chats calls are built on that separate instance.
   */
  @Provides
  @SingleIn(AppScope::class)
  override fun provideChatsApi(webSocketRetrofit: WebSocketRetrofit): ChatsApi = super.provideChatsApi(webSocketRetrofit)
}
