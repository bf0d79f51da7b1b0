/*
 * Routes screen events to the flow engine: a back request navigates back, and a screen result is
 * passed to accept.
 */
package com.garmetor.common.feature.finances.ui.wallets.verification

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack

import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal suspend fun handleScreenEvent(
    flowEngine: FlowEngine,
    event: ScreenEvent,
) {
    // Any other event type does nothing here.
    when (event) {
        is NavigateBack -> flowEngine.navigateBack()
        is ScreenResult -> flowEngine.accept(event)
    }
}
