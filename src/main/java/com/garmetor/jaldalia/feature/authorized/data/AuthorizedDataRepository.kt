/*
 * Provides one instance per authorized scope that derives a chat notification flag from the
 * websocket chat room stream.
 */
package com.garmetor.jaldalia.feature.authorized.data

import com.garmetor.common.websocket.data.WebSocketEventSource
import com.garmetor.core.domain.di.AuthorizedScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.domain.AuthorizedRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import me.tatarka.inject.annotations.Inject

import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

@SingleIn(AuthorizedScope::class)
@ContributesBinding(AuthorizedScope::class)
class AuthorizedDataRepository @Inject constructor(
    webSocketEventSource: WebSocketEventSource,
) : AuthorizedRepository {

    /**
     * Emits true if any room has notify set and new above zero, and false for an empty list; for
     * example, rooms (false, 3) and (true, 0) give false.
     */
    override val hasNewChatMessage: Flow<Boolean> = webSocketEventSource.chatRooms.map { it.any { it.notify && it.new > 0 } }
}
