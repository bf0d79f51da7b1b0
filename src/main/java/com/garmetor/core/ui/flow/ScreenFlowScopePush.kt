package com.garmetor.core.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import ru.evlarex.mvi.ScreenResult

/**
 * Pushes [content] on top of the stack and returns its screen result unchecked; the caller reads
 * and checks [ScreenResult.result] itself. What content returns is ignored.
 */
suspend fun ScreenFlowScope.push(
    nodeAnimation: NodeAnimation = NodeAnimation.Horizontal,
    content: @Composable () -> Any?,
): ScreenResult = pushAndAwait(
    content = movableContentOf { content() },
    animation = nodeAnimation,
)
