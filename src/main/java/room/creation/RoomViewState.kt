/*
 * Holds the room-creation screen state: the room type, the title with its error flag, the
 * description, an optional avatar, and the loading flags for avatar and creation.
 */
package room.creation

import app.chat3.ChatScope
import app.common.model.ChartData
import cache.model.UrlPath

internal data class RoomViewState(
    val roomType: ChatScope,
    val title: ChartData,
    val showTitleError: Boolean,
    val description: ChartData,
    val avatarUrl: UrlPath?,
    val avatarLoading: Boolean,
    val creationLoading: Boolean,
)
