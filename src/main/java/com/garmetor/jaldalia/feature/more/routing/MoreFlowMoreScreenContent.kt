/*
 * Wraps MoreScreen as a singleton composable function and hands its nullable MoreResult straight
 * back to the caller on each composition.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreResult
import com.garmetor.jaldalia.feature.more.ui.screen.more.MoreScreen

internal object MoreFlowMoreScreenContent : @Composable () -> MoreResult? {

    @Composable
    override fun invoke(): MoreResult? {
        return MoreScreen()
    }
}
