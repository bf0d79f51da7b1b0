/*
 * Hides the software keyboard when the calling composable leaves composition.
 */
package com.garmetor.uikit.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun HideKeyboardOnDisposeEffect() {
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key runs this once; with no controller, the safe call does nothing.
    DisposableEffect(Unit) {
        onDispose {
            keyboardController?.hide()
        }
    }
}
