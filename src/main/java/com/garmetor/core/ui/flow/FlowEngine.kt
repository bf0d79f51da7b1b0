package com.garmetor.core.ui.flow

import ru.evlarex.mvi.ScreenResult

/**
 * Receives screen results and upward navigation; RootFlowEngine ignores both by default.
 */
interface FlowEngine {
    fun accept(result: ScreenResult)
    fun navigateUp(count: Int = 1)

    /** One step up, as a back press goes. */
    fun back() = navigateUp()
}
