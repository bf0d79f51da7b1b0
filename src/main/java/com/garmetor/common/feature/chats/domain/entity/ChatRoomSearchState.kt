/*
 * Models a chat room search as one of four states: not started, loading, a result, or an error
 * that keeps its thrown cause.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
sealed interface ChatRoomSearchState {
    @Immutable
    data object Initial : ChatRoomSearchState
    @Immutable
    data object Loading : ChatRoomSearchState
    @Immutable
    data class Success(val result: ChatRoomSearchResult) : ChatRoomSearchState
    @Immutable
    data class Error(val cause: Throwable) : ChatRoomSearchState
}
