/*
 * Adds to the app-scoped kotlin-inject graph a binding that builds the WebSocket REST API client
 * from the Retrofit instance qualified as authorized.
 */
package com.garmetor.common.websocket.data.di

import com.garmetor.common.websocket.data.retrofit.WebSocketRestApi
import com.garmetor.core.data.network.di.Authorized
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import retrofit2.Retrofit
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface WebSocketDataModule {
    /**
     * Created once per AppScope component; Retrofit generates the implementation from the
     * interface.
     */
    @Provides
    @SingleIn(AppScope::class)
    fun provideWebSocketRestApi(@Authorized retrofit: Retrofit): WebSocketRestApi =
        retrofit.create(WebSocketRestApi::class.java)
}
