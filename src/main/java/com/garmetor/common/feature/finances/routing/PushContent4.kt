package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable

/**
 * Renders the content of a screen pushed onto the flow.
 */
@Composable
internal fun PushContent4(content: @Composable () -> Unit) {
    // Content is called as is, emitting into whatever layout contains this call.
    content()
}
