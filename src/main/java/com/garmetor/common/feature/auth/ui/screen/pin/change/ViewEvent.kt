/*
 * Builds a reusable confirm-dialog event for resetting the PIN from string resource references.
 * Confirming the dialog fires the confirmLogout intent of the intents it is given.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.change

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

internal val logoutConfirmDialog: ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        Dialog.Confirm(
            title = resRef(R.string.enterPin_resetPin_title),
            message = resRef(R.string.enterPin_resetPin_message),
            confirmText = resRef(R.string.reset),
            cancelText = resRef(R.string.cancel),
            onConfirm = intents.confirmLogout,
        )
    }
