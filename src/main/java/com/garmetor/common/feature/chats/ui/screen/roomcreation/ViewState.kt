/*
 * Holds the immutable screen state: the room type, the title and description fields, whether the
 * title error shows, the avatar url, and separate loading flags for avatar upload and room
 * creation.
 */
package com.garmetor.common.feature.chats.ui.screen.roomcreation

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue

import com.garmetor.common.feature.chats.domain.entity.RoomToCreate
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class ViewState(
	val roomType: RoomToCreate.Type,
	val title: TextFieldValue = TextFieldValue(),
	val showTitleError: Boolean = false,
	val description: TextFieldValue = TextFieldValue(),
	val avatarUrl: UrlPath? = null,
	val avatarLoading: Boolean = false,
	val creationLoading: Boolean = false,
)
