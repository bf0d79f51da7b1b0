/*
 * A MessageBody whose content is one string; ChatRoom.lastMessage can hold it.
 */
package app.chat3

data class Text(val text: String) : MessageBody
