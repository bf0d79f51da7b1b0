/*
 * Holds a composable lambda and renders it when invoke is called during composition.
 */
package com.garmetor.common.feature.registration.routing

import androidx.compose.runtime.Composable

internal class PushedContent(private val content: @Composable () -> Unit) {

    @Composable
    fun invoke() {
        content()
    }
}
