/*
 * Registers a single ChatsApi in the app-scoped dependency graph. Retrofit builds it from the
 * WebSocketRetrofit instance, so chat calls share that client's configuration.
 */
package com.garmetor.common.feature.chats.data.di

import com.garmetor.common.feature.chats.data.ChatsApi
import com.garmetor.common.websocket.data.retrofit.WebSocketRetrofit
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import me.tatarka.inject.annotations.Provides
import software.amazon.lastmile.kotlin.inject.anvil.ContributesTo

@ContributesTo(AppScope::class)
interface ChatsDataModule {

    /**
     * SingleIn(AppScope) keeps one ChatsApi for the scope's lifetime, so the Retrofit proxy from
     * create() is built once and then reused.
     */
    @SingleIn(AppScope::class)
    @Provides
    fun provideChatsApi(
        webSocketRetrofit: WebSocketRetrofit,
    ): ChatsApi = webSocketRetrofit.instance.create(ChatsApi::class.java)
}
