/*
 * Builds the screen event that shows a confirm dialog after notification permission is denied;
 * confirming sends the openPermissionSettings intent.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

internal val notificationsPermissionRationaleDialog = ScreenViewEvent<ViewIntents> { intents ->
  buildNotificationsPermissionRationaleDialog(intents)
}

private fun buildNotificationsPermissionRationaleDialog(intents: ViewIntents): ViewEvent {
  // Only the confirm button is bound to an intent; cancelText just labels the other button.
  return Dialog.Confirm(
    title = resRef(R.string.notificationsPermissionDenied_alert_title),
    confirmText = resRef(R.string.settings),
    cancelText = resRef(R.string.cancel_verb),
    onConfirm = intents.openPermissionSettings,
  )
}
