/*
 * Defines two FlowEvent types for the traders feature: a chat-room request carrying its RoomId and
 * a top-up request carrying no data.
 */
package com.garmetor.jaldalia.feature.traders.ui.navigation

import androidx.compose.runtime.Immutable

import com.garmetor.core.domain.entity.RoomId
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface TradersFlowEvent : FlowEvent {
    @Immutable
    data class ChatRoomRequested(val roomId: RoomId) : TradersFlowEvent

    @Immutable
    data object TopUpRequested : TradersFlowEvent
}
