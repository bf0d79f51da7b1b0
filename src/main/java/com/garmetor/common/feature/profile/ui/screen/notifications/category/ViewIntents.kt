/*
 * Declares the named intents the notification category screen can send; only selectCategory
 * carries a payload.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import ru.evlarex.mvi.BaseViewIntents

@Immutable
class ViewIntents : BaseViewIntents() {

  val navigateBack = intent("navigateBack")

  val checkNotificationsPermission = intent("checkNotificationsPermission")

  /**
   * Sent by the confirm button of the permission rationale dialog.
   */
  val openPermissionSettings = intent("openPermissionSettings")

  val selectCategory = intent<NotificationCategory>("selectCategory")
}
