/*
 * Returns a copy of the view state whose chat user is replaced by the given user.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.ChatUser

/** Stores [user] in the state */
@Suppress("UnusedPrivateProperty", "UnusedParameter")
private suspend fun ChatUserTransition(
    state: ViewState,
    user: ChatUser
): ViewState {
    return state.copy(
        chatUser = user
    )
}
