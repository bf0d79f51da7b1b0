/*
 * Sealed flags telling whether a room allows chatting and viewing user profiles.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface RoomPermissions {
    val chatAvailable: Boolean
    val userProfileAvailable: Boolean
}
