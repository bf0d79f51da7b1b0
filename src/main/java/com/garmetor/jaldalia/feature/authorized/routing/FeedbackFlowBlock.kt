/*
 * Opens a feedback web page as a new screen in a screen flow and waits for it to close. invoke
 * pushes the composable with a horizontal animation, suspends until the screen returns its result,
 * and checks that result.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.core.ui.content.UiMessage
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.push
import com.garmetor.jaldalia.feature.more.ui.screen.webview.WebViewScreen

internal class FeedbackFlowBlock(
    private val action: UiMessage.Action.Feedback
) {

    /**
     * Suspends until the pushed screen finishes; any result other than Unit makes check throw
     * IllegalStateException.
     */
    suspend operator fun invoke(scope: ScreenFlowScope) {
        val result = scope.push(
            content = {
                feedbackScreen(feedback = action)
            },
            nodeAnimation = NodeAnimation.Horizontal
        )
        // The feedback screen finishes without a value
        check(result.result is Unit) { "expected Unit screen result but was ${result.result}" }
    }

    @Composable
    private fun feedbackScreen(feedback: UiMessage.Action.Feedback) {
        BottomBarStateRestoreEffect(false)

        // The page address is read from the value wrapped inside the action's feedbackUrl.
        WebViewScreen(feedback.feedbackUrl.value)
    }
}
