/*
 * Describes a room as ChatRoomSnapshot, deriving its interface values from its own fields: pinned
 * follows joined, favorite follows notificationsEnabled, memberCount is userCount, and subtitle is
 * the nullable description.
 */
package app.chat3

import cache.model.RoomId
import cache.model.UrlPath

data class Private(
    override val id: RoomId,
    override val title: String,
    override val avatarUrl: UrlPath?,
    override val avatarName: String?,
    val joined: Boolean,
    val notificationsEnabled: Boolean,
    val description: String?,
    override val role: UserRole,
    val userCount: Int,
) : ChatRoomSnapshot {
    override val pinned: Boolean
        get() = joined

    override val subtitle: String?
        get() = description

    /**
     * Muted and archived are constant true for every instance, whatever the fields hold.
     */
    override val muted: Boolean
        get() = true
    override val favorite: Boolean
        get() = notificationsEnabled
    override val archived: Boolean
        get() = true
    override val memberCount: Int
        get() = userCount
}
