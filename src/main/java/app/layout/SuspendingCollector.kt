/*
 * Two-argument suspend callback chosen by caseId. Cases 0 and 1 wrap a gesture event and its
 * offset, together with the channel's span id, in a CardStatus and run it through
 * Coroutines.runBlock. Any other case loads trading history for a user.
 */
package app.layout

import app.coroutine.state.Coroutines
import app.dispatch2.DispatchEvent
import app.geometry.OffsetUtils
import app.traders.TradersViewModel
import cache.model.CacheMode
import cache.model.UserId

/**
 * Two-argument suspend block whose behaviour is selected by [caseId].
 */
class SuspendingCollector(
    val owner: Any,
    val caseId: Int,
) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (caseId) {
            0 -> {
                val event = p1 as DispatchEvent
                val delta = p2 as OffsetUtils
                val channel = owner as DragGestureChannel
                // The event is dropped while the channel is disabled or has no span id.
                if (channel.isEnabled) {
                    val span = channel.spanId
                    if (span != null) {
                        Coroutines.runBlock(CardStatus(event, delta, span, channel, null))
                    }
                }
            }

            // Same as case 0, but the owner is a scroll gesture channel.
            1 -> {
                val event = p1 as DispatchEvent
                val delta = p2 as OffsetUtils
                val channel = owner as ScrollGestureChannel
                if (channel.isEnabled) {
                    val span = channel.spanId
                    if (span != null) {
                        Coroutines.runBlock(CardStatus(event, delta, span, channel, null))
                    }
                }
            }

            else -> {
                val userId = p1 as UserId
                val cacheMode = p2 as CacheMode
                val repository = (owner as TradersViewModel).repository
                // Always requests page 1, using the cache mode that was passed in.
                repository.loadHistoryPage(
                    userId = userId,
                    pageNumber = 1,
                    cacheMode = cacheMode,
                )
            }
        }
    }
}
