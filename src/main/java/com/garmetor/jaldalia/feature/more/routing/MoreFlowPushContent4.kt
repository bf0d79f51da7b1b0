/*
 * Adapts a composable with any return type into a Unit composable by discarding the result.
 */
package com.garmetor.jaldalia.feature.more.routing

import androidx.compose.runtime.Composable

class MoreFlowPushContent4(
    private val content: @Composable () -> Any?
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        content()
    }
}
