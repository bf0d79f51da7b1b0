/*
 * Registers an optional back callback with the BackHandler from LocalDecomposeBackHandler and
 * keeps its enabled flag in step with recomposition. Without a provider, the fallback handler
 * ignores registrations, so back presses never reach the callback.
 */
package com.garmetor.core.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember

import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.backhandler.BackHandler

val LocalDecomposeBackHandler = compositionLocalOf<BackHandler> { emptyBackHandler() }

@Composable
fun DecomposeBackPressedHandler(
    onBackPressed: (() -> Unit)? = null,
    isEnabled: Boolean = true,
) {
    val backHandler = LocalDecomposeBackHandler.current
    // Built once on first composition, so if onBackPressed is null then, nothing is ever
    // registered.
    val backCallback = remember { onBackPressed?.let { BackCallback(isEnabled = isEnabled, onBack = onBackPressed) } }

    SideEffect {
        if (backCallback == null) return@SideEffect
        backCallback.isEnabled = isEnabled
    }

    // Keyed on the handler, so a new handler unregisters the callback from the old one and
    // registers it with the new one.
    DisposableEffect(backHandler) {
        backCallback?.let(backHandler::register)
        onDispose {
            backCallback?.let(backHandler::unregister)
        }
    }
}

// No-op handler used when no BackHandler has been provided.
private fun emptyBackHandler(): BackHandler = object : BackHandler {
    override fun isRegistered(callback: BackCallback): Boolean = false
    override fun register(callback: BackCallback) = Unit
    override fun unregister(callback: BackCallback) = Unit
}
