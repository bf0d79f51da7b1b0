/*
 * Holds the inputs for creating a room: its kind, title, description and optional avatar path.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class RoomToCreate(
    val type: Type,
    val title: String,
    val description: String,
    val avatarPath: String?,
) {
    enum class Type {
        Chat, Channel
    }
}
