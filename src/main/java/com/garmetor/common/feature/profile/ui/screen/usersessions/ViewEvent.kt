/*
 * Builds the confirmation dialogs for ending sessions as screen view events. Each dialog gets the
 * screen's ViewIntents when it is shown and links its confirm button to the matching confirm
 * intent.
 */
package com.garmetor.common.feature.profile.ui.screen.usersessions

import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * A single shared value is enough, because this dialog holds no data about a particular session.
 */
val deleteAllSessionDialog: ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        Dialog.Confirm(
            title = R.string.deviceList_disconnectAllDevices_alertTitle.resRef(),
            message = R.string.deviceList_disconnectAllDevices_alertDescription.resRef(),
            confirmText = R.string.finish_confirmation.resRef(),
            cancelText = R.string.cancel.resRef(),
            onConfirm = intents.confirmAllSessionsDeletion,
        )
    }

/**
 * The message is the session's device name as a raw string, and the confirm action carries the
 * session captured when the dialog was built.
 */
fun deleteSessionDialog(session: UserSession): ScreenViewEvent<ViewIntents> =
    ScreenViewEvent { intents ->
        Dialog.Confirm(
            title = R.string.deviceDetails_disconnectDevice_alertTitle.resRef(),
            message = strRef(session.deviceName),
            confirmText = R.string.finish_confirmation.resRef(),
            cancelText = R.string.cancel.resRef(),
            onConfirm = { intents.confirmSessionDeletion(session) },
        )
    }
