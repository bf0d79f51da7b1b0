/*
 * Defines a screen view event that builds a confirmation dialog from the view intents. The dialog
 * shows the reset-PIN title and message with reset and cancel buttons, and confirming sends
 * intents.confirmLogout.
 */
package com.garmetor.common.feature.auth.ui.screen.pin.confirm

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

val logoutConfirmDialog: ScreenViewEvent<ViewIntents> = ScreenViewEvent { intents ->
    val title = resRef(R.string.enterPin_resetPin_title)
    val message = resRef(R.string.enterPin_resetPin_message)
    val confirm = resRef(R.string.reset)
    val dismiss = resRef(R.string.cancel)

    Dialog.Confirm(
        title = title,
        message = message,
        confirmText = confirm,
        cancelText = dismiss,
        onConfirm = intents.confirmLogout
    )
}
