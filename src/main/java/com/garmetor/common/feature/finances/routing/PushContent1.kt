package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable

/**
 * Renders the content of a screen pushed onto the flow.
 */
@Composable
internal fun PushContent1(content: @Composable () -> Unit) {
    // No container or modifier is added, so content emits straight into the caller's layout.
    content()
}
