/*
 * Suspending helpers that act on the owner's chat room tracker, its flows dispatcher and its
 * account session store.
 */
package app.flow5

import app.session.ExitAction
import app.state2.FlowDismiss

class FlowCoroutine(private val owner: Attachment) {
    suspend fun subscribeChats() {
        owner.chatRoomTracker.subscribe()
    }

    suspend fun clearAndLogout() {
        // All chat rooms are cleared first, and the Logout dismiss is dispatched only after
        // clearAll returns.
        owner.chatRoomTracker.clearAll()
        owner.flows.dispatch(FlowDismiss(ExitAction.Logout, ExitAction::class, null))
    }

    suspend fun logoutSession() {
        owner.accountSessionStore.logout()
    }
}
