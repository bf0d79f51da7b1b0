package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/**
 * Back goes to the flow engine's back handling and a result to the engine; other events are left
 * to the screen.
 */
internal suspend fun handleScreenEvent(
    flowEngine: FlowEngine,
    event: ScreenEvent
) {
    when (event) {
        is NavigateBack -> flowEngine.navigateBack()
        is ScreenResult -> flowEngine.accept(event)
    }
}
