/*
 * Runs the MyFriends flow nested inside the more flow, returning that flow's nullable result to
 * the invoker. The only shared state is the injected scope, which supplies the MyFriends component
 * taken from the more flow's component.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlow
import com.garmetor.common.feature.myfriends.routing.MyFriendsFlowResult
import com.garmetor.core.routing.flow.CombinedScreenFlowScope
import com.garmetor.jaldalia.feature.more.routing.di.MoreFlowComponent

internal class MoreFlowMyFriendsContent(
    private val scope: CombinedScreenFlowScope<MoreFlowState, MoreFlowResult, MoreFlowComponent>
) : @Composable () -> MyFriendsFlowResult? {

    @Composable
    override fun invoke(): MyFriendsFlowResult? {
        // The selector lambda is wrapped in remember without keys, so rememberComponent receives
        // the same instance across recompositions rather than a new lambda each time.
        return MyFriendsFlow(
            component = remember {
                { component: MoreFlowComponent -> component.myFriendsFlowComponent() }
            }.let { selector -> scope.rememberComponent(selector) }
        )
    }
}
