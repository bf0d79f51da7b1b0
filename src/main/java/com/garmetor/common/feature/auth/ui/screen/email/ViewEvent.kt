/*
 * Builds the confirmation dialog shown when the user tries to leave the login flow, wrapped as a
 * screen view event.
 */
package com.garmetor.common.feature.auth.ui.screen.email

import com.garmetor.core.translations.R as translationsR
import com.garmetor.uikit.event.Dialog

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

fun abortAuthDialog(onConfirm: () -> Unit): ScreenViewEvent<ViewIntents> {
    return ScreenViewEvent {
        // Only the confirm action gets a callback, so leaving happens through onConfirm alone. The
        // confirm label uses the negative-action string, and no callback is passed for cancel.
        Dialog.Confirm(
            title = resRef(translationsR.string.interruptFlow_login_alert_title),
            message = resRef(translationsR.string.interruptFlow_login_alert_message),
            confirmText = resRef(translationsR.string.interruptFlow_login_alert_negativeAction),
            cancelText = resRef(translationsR.string.cancel_verb),
            onConfirm = onConfirm,
        )
    }
}
