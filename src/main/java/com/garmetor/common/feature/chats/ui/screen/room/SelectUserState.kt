/*
 * Shows the chat user bottom sheet; the selected UserId is ignored here.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.core.domain.entity.UserId

internal val selectUserState: suspend (ViewState, UserId) -> ViewState = { state, _ -> state.copy(chatUserBottomSheetVisible = true) }
