/*
 * Sends one event built from the stored read event to the owner's channel: mode 0 wraps it as
 * cancelled, mode 1 sends it unchanged, and other modes wrap it as ended.
 */
package app.layout

import app.trade.flow.ReadCancelledEvent
import app.trade.flow.ReadEndedEvent
import app.trade.flow.ReadStartedEvent

class EventRelay(
    val owner: BaseOption,
    val event: ReadStartedEvent,
    val mode: Int,
) {
    suspend fun relay() {
        // If the owner has no channel, relay sends nothing.
        val channel = owner.eventChannel ?: return
        when (mode) {
            0 -> channel.send(ReadCancelledEvent(event))
            1 -> channel.send(event)
            else -> channel.send(ReadEndedEvent(event))
        }
    }
}
