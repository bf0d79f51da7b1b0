/*
 * Declares the chats feature's sealed set of flow events; its single case carries a user id.
 */
package com.garmetor.common.feature.chats.ui.navigation

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UserId
import com.garmetor.core.ui.events.FlowEvent

@Immutable
sealed interface ChatsFlowEvent : FlowEvent {
    @Immutable
    data class QuateVelRequested(val id: UserId) : ChatsFlowEvent
}
