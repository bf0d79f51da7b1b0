package com.garmetor.jaldalia.feature.dashboard.ui.screen.main

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/**
 * Only NavigateBack and ScreenResult are handled; other screen events are ignored.
 */
suspend fun handleDashboardMainScreenEvent(
    engine: FlowEngine,
    event: ScreenEvent,
) {
    when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
    }
}
