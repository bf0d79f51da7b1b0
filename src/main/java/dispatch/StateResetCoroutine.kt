/*
 * Suspend helpers that reset or refresh UI state: running each item of a card, pushing the prize
 * companion to a widget, returning a copied state to idle after a delay, and selecting a clamped
 * pager index. They share no state.
 */
package dispatch

import app.coroutine2.CurrentPrizeCompanion
import app.task.RetryCounter
import app.task.MutableState2
import ui.state2.CopyState
import app.ui.widgets.PrizeWidgetHolder
import app.pager.ChangeHandlerDefault as PagerChangeHandler
import android.content.Context
import kotlinx.coroutines.delay

class StateResetCoroutine {
    private suspend fun resetItems(card: CardStatus) {
        card.items.forEach { item ->
            item.execute()
        }
    }

    private suspend fun refreshPrizes(holder: PrizeWidgetHolder, context: Context, widgetId: Int) {
        CurrentPrizeCompanion.update(holder.prizeCompanion(), context, widgetId)
    }

    private suspend fun resetCopied(retry: RetryCounter, state: MutableState2<CopyState>) {
        // The counter is read before the delay, so a new copy made during the two seconds changes
        // it and keeps the Copied state.
        val counter = retry.current()
        if (state.getValue() != CopyState.Copied) {
            return
        }
        delay(2000L)
        // Only go back to idle if nothing was copied again in the meantime
        if (state.getValue() == CopyState.Copied) {
            if (retry.current() == counter) {
                state.setValue(CopyState.Idle)
            }
        }
    }

    private suspend fun applyHandler(position: Int, handler: PagerChangeHandler, list: List<*>) {
        // The list must not be empty, because lastIndex -1 would make coerceIn throw; position 7
        // with three items gives index 2.
        val index = position.coerceIn(0, list.lastIndex)
        PagerChangeHandler.selectIndex(index, handler)
    }
}
