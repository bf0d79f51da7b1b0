/*
 * Pushes a chat-room screen flow onto the given flow scope with a horizontal animation, built from
 * the constructor's component and the room id carried by the event, and throws if the pushed flow
 * ends with a result that is not a ChatsFlowResult.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import com.garmetor.common.feature.chats.routing.ChatsFlow
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.di.ChatsFlowComponent
import com.garmetor.core.ui.flow.push
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.jaldalia.feature.traders.ui.navigation.TradersFlowEvent

internal class ChatsFlowAction(
    private val component: ChatsFlowComponent,
    private val event: TradersFlowEvent,
) : suspend (ScreenFlowScope) -> Unit {

    override suspend fun invoke(scope: ScreenFlowScope) {
        val screenResult = scope.push(
            nodeAnimation = NodeAnimation.Horizontal,
        ) {
            // The event is cast to ChatRoomRequested when this builder runs, so any other
            // TradersFlowEvent throws ClassCastException at that point.
            ChatsFlow(
                component = component,
                state = ChatsFlowState.Room(
                    id = (event as TradersFlowEvent.ChatRoomRequested).roomId,
                ),
            )
        }
        // A mismatched result throws IllegalStateException through error().
        if (screenResult.result !is ChatsFlowResult) {
            error("expected ChatsFlowResult screen result but was ${screenResult.result}")
        }
    }
}
