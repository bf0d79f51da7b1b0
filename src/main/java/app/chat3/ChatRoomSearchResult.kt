/*
 * Collects search matches by kind (channels, groups and personal chats) alongside the query
 * string.
 */
package app.chat3

data class ChatRoomSearchResult(
    val channels: ArrayList<Channel>,
    val groups: ArrayList<Group>,
    val personalChats: ArrayList<PersonalChat>,
    val query: String,
)
