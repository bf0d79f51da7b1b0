/*
 * Adapts a Snackbar event to Material3's SnackbarData, so dismiss and action calls go back to the
 * host scope and the snackbar's own action.
 */
package com.garmetor.uikit.event

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarVisuals

import ru.evlarex.mvi.event.ViewEventHostScope

class SnackbarDataImpl(
    private val actionText: String?,
    private val snackbar: Snackbar,
    private val messageText: String,
    private val scope: ViewEventHostScope,
) : SnackbarData {
    override fun dismiss() {
        scope.dismissEventPresentation()
    }

    override val visuals: SnackbarVisuals
        get() = SnackbarVisualsImpl(actionText, snackbar, messageText)

    override fun performAction() {
        snackbar.action()
    }
}
