/*
 * Builds a confirmation dialog whose title, message and button labels are string resource
 * references, running the caller's action on confirm.
 */
package com.garmetor.common.feature.finances.ui.withdrawal.wallet.add

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog

import ru.evlarex.resources.resRef

/**
 * Only the confirm action is passed in; no cancel handler is given here.
 */
internal fun navigateBackConfirmationDialog(onConfirm: () -> Unit) =
    Dialog.Confirm(
        title = R.string.editQuateVel_exitAlert_title.resRef(),
        message = R.string.editQuateVel_exitAlert_description.resRef(),
        cancelText = R.string.cancel.resRef(),
        confirmText = R.string.continue_action.resRef(),
        onConfirm = onConfirm,
    )
