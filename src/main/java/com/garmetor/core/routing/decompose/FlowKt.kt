/*
 * Renders a flow component's child stack with a slide animation, handing each created child to the
 * caller's content. The component's back handler is exposed to the composition through
 * LocalDecomposeBackHandler.
 */
package com.garmetor.core.routing.decompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.slide
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.garmetor.core.ui.screen.LocalDecomposeBackHandler

@Composable fun <C : Any, T : Node> Flow(component: FlowNavigationComponent<C, T>, content: @Composable (Child.Created<C, T>) -> Unit) {
    // Children sits inside the provider, so every child screen reads this flow's back handler.
    CompositionLocalProvider(
        LocalDecomposeBackHandler provides component.backHandler,
        content = { Children(component.stack, animation = stackAnimation(slide()), content = content) }
    )
}
