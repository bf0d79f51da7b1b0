/*
 * Routes screen events to the flow engine.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.contests.anniversary.challenge

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal class AnniversaryChallengeScreenInlinedHandler(private val engine: FlowEngine) {

    suspend operator fun invoke(event: ScreenEvent) {
        // A back event pops the flow, and a result is passed on through accept.
        when (event) {
            is NavigateBack -> engine.navigateBack()
            is ScreenResult -> engine.accept(event)
        }
    }
}
