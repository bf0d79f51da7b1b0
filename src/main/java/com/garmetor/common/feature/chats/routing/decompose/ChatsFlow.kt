/*
 * Renders the chats flow by handing the navigation component to the shared Flow host, which turns
 * each child instance into its screen; the sealed Child type has one case, CheckSession.
 */
package com.garmetor.common.feature.chats.routing.decompose

import androidx.compose.runtime.Composable

import com.garmetor.common.feature.bottombar.BottomBarStateRestoreEffect
import com.garmetor.common.feature.chats.ui.screen.checksession.CheckSessionScreen
import com.garmetor.core.routing.decompose.Flow

@Composable
internal fun ChatsFlow(component: ChatsFlowNavigationComponent) {
    BottomBarStateRestoreEffect(false)
    // The when is exhaustive over the sealed Child, so a new child type does not compile until it
    // is mapped to a screen here.
    Flow(component) { child ->
        when (val instance = child.instance) {
            is ChatsFlowNavigationComponent.Child.CheckSession ->
                CheckSessionScreen(instance.viewModel)
        }
    }
}
