/*
 * Describes a room as ChatRoomDetails, deriving the interface's flags from its own membership
 * fields rather than storing them.
 */
package app.chat3

import cache.model.RoomId
import cache.model.UrlPath

data class GroupChannel(
    override val id: RoomId,
    override val title: String,
    override val avatarUrl: UrlPath?,
    override val avatarName: String?,
    val joined: Boolean,
    val notificationsEnabled: Boolean,
    val description: String?,
    val role: MemberRole,
    val userCount: Int,
) : ChatRoomDetails {
    /**
     * Pinned reports joined, so every joined room reads as pinned.
     */
    override val pinned: Boolean
        get() = joined

    /**
     * Reading subtitle throws NullPointerException; the room's text is in the nullable
     * description.
     */
    override val subtitle: String
        get() = throw NullPointerException()
    /**
     * Muted is true only when role is MemberRole.Creator.
     */
    override val muted: Boolean
        get() = role == MemberRole.Creator
    /**
     * Reading favorite likewise throws NullPointerException.
     */
    override val favorite: Boolean
        get() = throw NullPointerException()
    override val archived: Boolean
        get() = false

    // Printed under the name Channel.
    override fun toString(): String =
        "Channel(id=$id, title=$title, avatarUrl=$avatarUrl, avatarName=$avatarName, joined=$joined, " +
            "notificationsEnabled=$notificationsEnabled, description=$description, role=$role, userCount=$userCount)"
}
