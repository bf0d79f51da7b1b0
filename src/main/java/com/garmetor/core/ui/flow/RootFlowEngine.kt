package com.garmetor.core.ui.flow

import ru.evlarex.mvi.ScreenResult

/**
 * Корень для engine.
 */
interface RootFlowEngine : FlowEngine {
    // The root has nothing above it, so results and navigation are ignored by default.
    override fun accept(result: ScreenResult) {
    }

    /**
     * An override cannot declare defaults, so callers still get FlowEngine's count of 1.
     */
    override fun navigateUp(count: Int) {
    }
}
