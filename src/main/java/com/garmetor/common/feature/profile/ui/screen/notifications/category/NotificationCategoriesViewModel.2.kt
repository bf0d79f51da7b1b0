package com.garmetor.common.feature.profile.ui.screen.notifications.category

import android.os.Build
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

/**
 * Only the Push toggle depends on the permission: it stays enabled only when it is stored as
 * enabled and the permission is Granted. All other toggles pass through unchanged.
 */
private fun List<NotificationCategory.Toggle>.filterPushNotifications(
  permission: Permission.State,
): List<NotificationCategory.Toggle> {
  return map { toggle ->
    if (toggle.id == NotificationCategory.Id.Push) {
      toggle.copy(
        enabled = toggle.enabled && permission == Permission.State.Granted,
      )
    } else {
      toggle
    }
  }
}

private fun Flow<List<RequestPermissionsResult>>.notificationsPermission(): Flow<Permission.State> {
  // Below Android 13 there is no runtime notifications permission, so it is treated as granted
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // If a batch of results has no Notifications entry, nothing is emitted, so the last emitted
    // state still applies.
    mapNotNull { results ->
      val permission = results.firstOrNull { result ->
        result.permission == Permission.Notifications
      }
      permission?.state
    }
  } else {
    flowOf(Permission.State.Granted)
  }
}
