/*
 * Holds a map of loaded messages and whether all messages are loaded.
 */
package app.model

data class ChatMessages(
    val list: Map<*, *>,
    val allMessagesLoaded: Boolean
)
