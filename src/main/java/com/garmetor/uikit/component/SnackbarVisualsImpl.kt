/*
 * Supplies fixed snackbar content with an action label and no dismiss action.
 */
package com.garmetor.uikit.component

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarVisualsImpl : SnackbarVisuals {

    override val actionLabel: String = "Action"

    override val withDismissAction: Boolean = false

    /**
     * Indefinite keeps the snackbar shown until it is dismissed, for example through its action.
     */
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite

    override val message: String = "Aloha! I'm glad to see ya"
}
