/*
 * Lists the results the chats main screen can hand on: opening search, opening the room with a
 * given id, or creating a new room.
 */
package com.garmetor.common.feature.chats.ui.screen.main

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChatsMainResult {
  @Immutable
  data object Search : ChatsMainResult

  @Immutable
  data class Room(val id: Long) : ChatsMainResult

  @Immutable
  data object NewRoom : ChatsMainResult
}
