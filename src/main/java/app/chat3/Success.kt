/*
 * A ChatMarker carrying a ChatRoomSearchResult, where Error carries a Throwable instead.
 */
package app.chat3

data class Success(val result: ChatRoomSearchResult) : ChatMarker
