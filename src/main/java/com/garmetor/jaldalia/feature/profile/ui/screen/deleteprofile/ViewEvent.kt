package com.garmetor.jaldalia.feature.profile.ui.screen.deleteprofile

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.resources.resRef

fun confirmDeletionDialog(
    confirmDeletionRequest: () -> Unit,
): Dialog.Confirm {
    // Send sits in the negative slot, so onNegativeClick is the handler that runs the callback.
    return Dialog.Confirm(
        title = R.string.deleteAccount_requestOnDelete_alertTitle.resRef(),
        message = R.string.deleteAccount_requestOnDelete_alertDescription.resRef(),
        negativeButton = R.string.send.resRef(),
        positiveButton = R.string.cancel_verb.resRef(),
        onNegativeClick = confirmDeletionRequest,
    )
}
