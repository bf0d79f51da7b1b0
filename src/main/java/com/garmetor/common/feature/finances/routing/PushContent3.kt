package com.garmetor.common.feature.finances.routing

import androidx.compose.runtime.Composable

/**
 * Renders the content of a screen pushed onto the flow.
 */
@Composable
internal fun PushContent3(content: @Composable () -> Unit) {
    // Nothing wraps content; its layout and modifiers depend on where this is called.
    content()
}
