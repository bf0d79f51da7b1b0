package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable

/**
 * Wraps the content of a pushed screen and renders it as is.
 */
class AuthenticationPushContent(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    
    /**
     * Calls the wrapped content directly, adding no layout or state.
     */
    @Composable
    override operator fun invoke() {
        content()
    }
}
