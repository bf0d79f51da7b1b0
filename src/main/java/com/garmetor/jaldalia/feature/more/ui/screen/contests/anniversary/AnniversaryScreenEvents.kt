package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/**
 * Used as an expression, this when must be exhaustive, so each new ScreenEvent subtype needs a
 * branch here.
 */
internal suspend fun handleScreenEvent(
    flowEngine: FlowEngine,
    event: ScreenEvent
) = when (event) {
    is NavigateBack -> flowEngine.navigateBack()
    is ScreenResult -> flowEngine.accept(event)
}
