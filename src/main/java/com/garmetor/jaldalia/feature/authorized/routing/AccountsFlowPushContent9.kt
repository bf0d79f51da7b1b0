/*
 * Wraps a composable lambda so callers can invoke it later as a composable call.
 */
package com.garmetor.jaldalia.feature.authorized.routing

import androidx.compose.runtime.Composable

class AccountsFlowPushContent9(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
