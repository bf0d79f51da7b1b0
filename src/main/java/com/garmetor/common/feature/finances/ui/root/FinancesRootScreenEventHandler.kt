/*
 * Routes screen events to the flow engine: NavigateBack calls navigateBack, a ScreenResult goes to
 * accept, and any other event does nothing. invoke suspends, so it must run inside a coroutine.
 */
package com.garmetor.common.feature.finances.ui.root

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack

import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal class FinancesRootScreenEventHandler(
    private val engine: FlowEngine,
) {
    suspend operator fun invoke(event: ScreenEvent) {
        when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
        }
    }
}
