/*
 * Suspending navigation calls for code that drives a flow; pushAndAwait takes composable content
 * and an animation and returns a ScreenResult, and the defaults make a plain push drop nothing and
 * navigateUp go one step.
 */
package com.garmetor.core.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import ru.evlarex.mvi.ScreenResult

@Stable
interface ScreenFlowScope {
    suspend fun pushAndAwait(
        content: @Composable () -> Unit,
        animation: NodeAnimation,
        dropBeforePush: Int = 0
    ): ScreenResult

    suspend fun navigateUp(count: Int = 1)

    suspend fun replace(
        count: Int,
        results: List<ScreenResult>
    )

    suspend fun navigateToRoot()

    suspend fun popTo(
        result: Any,
        inclusive: Boolean = false
    )
}
