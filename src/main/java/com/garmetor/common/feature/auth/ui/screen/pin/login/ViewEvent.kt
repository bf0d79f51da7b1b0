/*
 * Describes a one-off screen event that turns the PIN login screen's intents into a reset-PIN
 * confirmation dialog.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.login

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * The dialog holds no logic of its own; pressing confirm just fires confirmLogout.
 */
val logoutRequestedDialog: ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        Dialog.Confirm(
            title = resRef(R.string.enterPin_resetPin_title),
            message = resRef(R.string.enterPin_resetPin_message),
            confirmText = resRef(R.string.reset),
            cancelText = resRef(R.string.cancel_verb),
            onConfirm = intents.confirmLogout
        )
    }
