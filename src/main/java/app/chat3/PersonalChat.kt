/*
 * Describes a personal chat as ChatInfo, exposing its description as the subtitle and carrying no
 * count field.
 */
package app.chat3

import cache.model.RoomId
import cache.model.UrlPath

data class PersonalChat(
    override val id: RoomId,
    override val title: String,
    val description: String,
    override val avatarUrl: UrlPath?,
    override val avatarName: String?,
) : ChatInfo {
    override val subtitle: String
        get() = description
}
