/*
 * Declares the settings storage contract: observable flows for the settings list, the selected
 * night mode and the tutorial flag, plus suspend reads and writes for the push-permission request
 * time and dialog-shown state.
 */
package com.garmetor.common.feature.settings.domain

import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.Settings
import java.time.Instant
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
  val settings: Flow<List<Settings>>

  val selectedNightMode: Flow<Selector.Entry?>

  suspend fun update(settings: Settings)

  val tutorialViewed: Flow<Boolean>

  suspend fun markTutorialViewed()

  suspend fun readPushNotificationsPermissionRequestedAt(): Instant?

  suspend fun setPushNotificationsPermissionRequestedAt(instant: Instant)

  suspend fun readPushNotificationsPermissionDialogShown(): Boolean

  suspend fun setPushNotificationsPermissionDialogShown()
}
