/*
 * Builds the session-timeout dialog event for an authorized user: title, message and one action
 * label from string resources, with onLogout as the action callback.
 */
package com.garmetor.common.feature.registration.routing.component

import com.garmetor.core.translations.R
import com.garmetor.uikit.event.Dialog
import ru.evlarex.mvi.event.ViewEvent
import ru.evlarex.resources.resRef

internal fun authError(onLogout: () -> Unit): ViewEvent {
  return Dialog.Action(
    title = resRef(R.string.error_authSessionTimeOut_alert_title),
    message = resRef(R.string.error_authSessionTimeOut_alert_authorized_message),
    action = resRef(R.string.error_authSessionTimeOut_alert_authorized_action),
    onAction = onLogout,
  )
}
