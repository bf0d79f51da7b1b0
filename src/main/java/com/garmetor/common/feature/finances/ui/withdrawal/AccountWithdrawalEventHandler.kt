/*
 * Routes withdrawal screen events to the flow engine: results go to accept, and back requests
 * navigate back.
 */
package com.garmetor.common.feature.finances.ui.withdrawal

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal suspend fun handleAccountWithdrawalEvent(flowEngine: FlowEngine, event: ScreenEvent) {
    // Events of any other type match neither branch and have no effect.
    when (event) {
        is ScreenResult -> flowEngine.accept(event)
        is NavigateBack -> flowEngine.navigateBack()
    }
}
