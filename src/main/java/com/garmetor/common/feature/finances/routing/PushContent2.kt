package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable

/**
 * Renders the content of a screen pushed onto the flow.
 */
@Composable
internal fun PushContent2(content: @Composable () -> Unit) {
    // Content is invoked directly, so it inherits the caller's layout and composition scope.
    content()
}
