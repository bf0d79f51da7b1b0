/*
 * Stores the chosen rating as selectedSupportRate, replacing any earlier choice, and leaves every
 * other field unchanged.
 */
package com.garmetor.common.feature.chats.ui.screen.room

import com.garmetor.common.feature.chats.domain.entity.ChatRoomMessageContent

internal val supportRatingState: suspend (ViewState, ChatRoomMessageContent.SupportRating) -> ViewState = { state, rating -> state.copy(selectedSupportRate = rating) }
