/*
 * Builds the confirmation dialog shown before a deletion request is sent. The title, message and
 * button labels are passed as resource references through resRef, and the caller's lambda becomes
 * the confirm action.
 */
package com.garmetor.common.feature.profile.ui.screen.deleteprofile

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

fun confirmDeletionDialog(confirmDeletionRequest: () -> Unit): Dialog.Confirm =
    Dialog.Confirm(
        title = resRef(R.string.deleteAccount_requestOnDelete_alertTitle),
        message = resRef(R.string.deleteAccount_requestOnDelete_alertDescription),
        cancelText = resRef(R.string.cancel_verb),
        confirmText = resRef(R.string.send),
        onConfirm = confirmDeletionRequest,
    )
