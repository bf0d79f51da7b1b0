/*
 * Forwards filter-screen events to the flow engine: back events navigate back, and screen results
 * go to accept.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

class TransactionHistoryFilterEventHandler(private val engine: FlowEngine) {
    suspend operator fun invoke(event: ScreenEvent) {
        // Other event types match no branch and are ignored.
        when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
        }
    }
}
