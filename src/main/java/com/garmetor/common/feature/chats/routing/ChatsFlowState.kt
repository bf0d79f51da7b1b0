/*
 * Sealed set of states the chats flow can be in: a default state, a specific room identified by
 * RoomId, or support.
 */
package com.garmetor.common.feature.chats.routing

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.RoomId

@Immutable
sealed interface ChatsFlowState {
    @Immutable
    data object Default : ChatsFlowState

    @Immutable
    data class Room(val id: RoomId) : ChatsFlowState

    @Immutable
    data object Support : ChatsFlowState
}
