/*
 * Routes challenge details screen events to the flow engine: a back request becomes
 * engine.navigateBack, and a screen result is given to engine.accept.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.challenges.challengedetails

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal suspend fun handleChallengeDetailsEvent(
    engine: FlowEngine,
    event: ScreenEvent,
) {
    // Any event that is neither NavigateBack nor ScreenResult matches no branch and is ignored.
    when (event) {
        is NavigateBack -> engine.navigateBack()
        is ScreenResult -> engine.accept(event)
    }
}
