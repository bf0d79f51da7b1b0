/*
 * Builds the dialog shown before a deletion request is sent, with its title, message and button
 * labels taken as resource references from the translations module; the caller decides what
 * confirming does.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

fun confirmDeletionDialog(
    confirmDeletionRequest: () -> Unit,
): Dialog.Confirm {
    // Send is the confirming button, so onConfirm runs the callback.
    return Dialog.Confirm(
        title = R.string.deleteAccount_requestOnDelete_alertTitle.resRef(),
        message = R.string.deleteAccount_requestOnDelete_alertDescription.resRef(),
        confirmText = R.string.send.resRef(),
        cancelText = R.string.cancel_verb.resRef(),
        onConfirm = confirmDeletionRequest,
    )
}
