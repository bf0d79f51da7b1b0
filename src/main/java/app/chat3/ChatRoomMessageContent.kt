/*
 * Optional payloads of one message; each of the four may be null.
 */
package app.chat3

data class ChatRoomMessageContent(
    val answer: Answer?,
    val image: Image?,
    val link: Link?,
    val rating: Sentiment?
)
