/*
 * Pushes the friends screen and, once it returns, the partnership agreement screen, both with
 * horizontal animation, inside a Flow built from the given component and state. Each screen must
 * return Unit or the flow throws.
 */
package com.garmetor.common.feature.myfriends.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.myfriends.routing.di.MyFriendsFlowComponent
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.MyFriendsScreen
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.partnership.PartnershipAgreementScreen
import com.garmetor.core.routing.flow.Flow
import com.garmetor.core.routing.flow.ScreenFlow
import com.garmetor.core.ui.flow.NodeAnimation

@Composable
public fun MyFriendsFlow(
    component: MyFriendsFlowComponent,
    state: MyFriendsFlowState = MyFriendsFlowState,
): MyFriendsFlowResult? = Flow(
    component = component,
    initialState = state,
) { _, _ ->
    BottomBarStateRestoreEffect(false)

    ScreenFlow {
        // The result is read before the next push, so the agreement screen appears only after this
        // screen has returned.
        val friendsResult = pushAndAwait(movableContentOf { MyFriendsScreen() }, NodeAnimation.Horizontal)
        // A non-Unit result throws IllegalStateException through error, so the agreement step is
        // never reached.
        if (friendsResult.result !is Unit) {
            error("expected Unit screen result but was ${friendsResult.result}")
        }
        val agreementResult =
            pushAndAwait(movableContentOf { PartnershipAgreementScreen() }, NodeAnimation.Horizontal)
        if (agreementResult.result !is Unit) {
            error("expected Unit screen result but was ${agreementResult.result}")
        }
    }
}
