/*
 * Holds a ChatsContent as a Marker; toString prints Chats(state=...) without the State suffix.
 */
package app.screens2

import app.ui.content2.ChatsContent

data class ChatsState(val state: ChatsContent) : Marker {
    override fun toString(): String = "Chats(state=$state)"
}
