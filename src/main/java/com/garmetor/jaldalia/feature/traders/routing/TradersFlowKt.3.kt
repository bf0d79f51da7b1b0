package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.chats.routing.RoomIdContent
import com.garmetor.core.ui.flow.NodeAnimation
import com.garmetor.core.ui.flow.ScreenFlowScope
import com.garmetor.core.ui.flow.pushScreen
import com.garmetor.jaldalia.feature.traders.ui.screen.quatevel.ProfileResult
import com.garmetor.uikit.component.SupportActionContentLambda

// Shows the trader profile, then the screen(s) its result asks for.
private suspend fun ScreenFlowScope.quateVelScreenFlow(
    id: Long,
    chatButtonEnabled: Boolean,
) {
    val profileContent = RoomIdContent(id, chatButtonEnabled, 1)
    // movableContentOf keeps the screen's composition state if its host moves it to another place
    // in the tree.
    val profileScreen = pushScreen(
        movableContentOf { n.q(currentComposer, 0, profileContent) },
        NodeAnimation.Horizontal,
    )
    // Any result other than a ProfileResult, null included, throws IllegalStateException and ends
    // this flow, so no follow-up screen opens.
    val result = profileScreen.result as? ProfileResult
        ?: throw IllegalStateException("expected ProfileResult screen result but was ${profileScreen.result}")
    when (result) {
        is ProfileResult.SetCopyLimits -> {
            val content = ProfileResultContent(result, 0)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            // Every follow-up screen must finish with Unit; anything else fails this check and
            // throws IllegalStateException.
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.Chart -> {
            // Chart opens the chart from the profile's own id rather than from data carried in the
            // result.
            val content = TraderIdContent(id, 0)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.Copy -> {
            val content = ProfileResultContent(result, 1)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.ConfigureCopying -> {
            val content = ProfileResultContent(result, 2)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.OpenTradeDetails -> {
            val detailsContent = ProfileResultContent(result, 3)
            val detailsScreen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, detailsContent) },
                NodeAnimation.Horizontal,
            )
            // The second screen opens only after the details screen's result has passed this
            // check, so the two always appear in this order.
            check(detailsScreen.result is Unit) { "expected Unit screen result but was ${detailsScreen.result}" }
            // This reuses the same result as the details screen, with a different trailing number.
            val nextContent = ProfileResultContent(result, 4)
            val nextScreen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, nextContent) },
                NodeAnimation.Horizontal,
            )
            check(nextScreen.result is Unit) { "expected Unit screen result but was ${nextScreen.result}" }
        }

        is ProfileResult.Statistics -> {
            // Statistics needs both the result and the trader id from this flow's argument.
            val content = SupportActionContentLambda(result, id, 2)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }

        is ProfileResult.ChangeTrade -> {
            val changeContent = ProfileResultContent(result, 5)
            val changeScreen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, changeContent) },
                NodeAnimation.Horizontal,
            )
            check(changeScreen.result is Unit) { "expected Unit screen result but was ${changeScreen.result}" }
            // Same two-step pattern as OpenTradeDetails: this runs only once the change screen has
            // returned Unit.
            val nextContent = ProfileResultContent(result, 6)
            val nextScreen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, nextContent) },
                NodeAnimation.Horizontal,
            )
            check(nextScreen.result is Unit) { "expected Unit screen result but was ${nextScreen.result}" }
        }

        is ProfileResult.CloseTrade -> {
            val content = ProfileResultContent(result, 7)
            val screen = pushScreen(
                movableContentOf { n.q(currentComposer, 0, content) },
                NodeAnimation.Horizontal,
            )
            check(screen.result is Unit) { "expected Unit screen result but was ${screen.result}" }
        }
    }
}
