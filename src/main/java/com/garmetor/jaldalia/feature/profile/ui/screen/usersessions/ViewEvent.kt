/*
 * Defines screen view events that show confirmation dialogs. Each one wraps a Dialog.Confirm in a
 * ScreenViewEvent that receives the screen's intents, so confirming fires the matching deletion
 * intent.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.usersessions

import com.garmetor.core.translations.R
import com.garmetor.common.feature.profile.ui.screen.usersessions.entity.UserSession
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * This is built per session, so the message shows that session's device name and confirming passes
 * that same session to confirmSessionDeletion.
 */
fun deleteSessionDialog(session: UserSession) = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.deviceDetails_disconnectDevice_alertTitle),
        message = strRef(session.deviceName),
        confirmText = resRef(R.string.finish_confirmation),
        cancelText = resRef(R.string.cancel),
        onConfirm = {
            intents.confirmSessionDeletion(session)
        },
    )
}

/**
 * This is one shared value because it takes no arguments; onConfirm is the intent itself rather
 * than a lambda that calls it.
 */
val deleteAllSessionDialog = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.deviceList_disconnectAllDevices_alertTitle),
        message = resRef(R.string.deviceList_disconnectAllDevices_alertDescription),
        confirmText = resRef(R.string.finish_confirmation),
        cancelText = resRef(R.string.cancel),
        onConfirm = intents.confirmAllSessionsDeletion
    )
}
