/*
 * Returns a copy of the state whose expandedMenuMessageId is the given MessageId.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.MessageId

internal suspend fun selectMessage(
    state: ViewState,
    action: MessageId,
) = state.copy(expandedMenuMessageId = action)
