/*
 * Material3 SnackbarVisuals built from a Snackbar event and its texts.
 */
package com.garmetor.uikit.event

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarVisualsImpl(
    override val actionLabel: String?,
    snackbar: Snackbar,
    override val message: String,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = snackbar.duration

    /**
     * True only when the snackbar has its own action label.
     */
    override val withDismissAction: Boolean = snackbar.actionLabel != null
}
