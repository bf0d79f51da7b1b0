package com.garmetor.jaldalia.feature.more.ui.screen.challenges

import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.navigateBack
import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

// Forwards events of the challenges screen to the flow engine
internal fun FlowEngine.handleScreenEvent(event: ScreenEvent): Unit = when (event) {
    is NavigateBack -> {
        navigateBack()
        // An explicit Unit keeps each branch typed Unit whatever navigateBack returns.
        Unit
    }
    is ScreenResult -> {
        accept(event)
        Unit
    }
}
