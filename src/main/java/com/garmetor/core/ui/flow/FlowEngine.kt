package com.garmetor.core.ui.flow

import ru.evlarex.mvi.NavigateBack
import ru.evlarex.mvi.ScreenEvent
import ru.evlarex.mvi.ScreenResult

/**
 * Receives screen results and upward navigation; RootFlowEngine ignores both by default.
 */
interface FlowEngine {
    fun accept(result: ScreenResult)
    fun navigateUp(count: Int = 1)

    /** One step up, as a back press goes. */
    fun back() = navigateUp()

    /** A screen's event: a result is accepted, a back event goes one screen up. */
    fun handle(event: ScreenEvent) {
        when (event) {
            is ScreenResult -> accept(event)
            is NavigateBack -> navigateUp()
        }
    }
}
