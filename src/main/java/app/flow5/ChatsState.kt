/*
 * A flow state wrapping chats content, printed as Chats(state=...).
 */
package app.flow5

import app.ui.content2.ChatsContent

data class ChatsState(val state: ChatsContent) : FlowState {
    override fun toString(): String = "Chats(state=$state)"
}
