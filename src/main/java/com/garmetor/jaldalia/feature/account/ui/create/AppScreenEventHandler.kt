/*
 * Routes a screen event to the flow engine: a back request navigates back, and a screen result is
 * passed to the engine's accept.
 */
package com.garmetor.jaldalia.feature.account.ui.create

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

internal suspend fun handleAppScreenEvent(
  flowEngine: FlowEngine,
  event: ScreenEvent,
) {
  when (event) {
    is NavigateBack -> flowEngine.navigateBack()
    is ScreenResult -> flowEngine.accept(event)
  }
}
