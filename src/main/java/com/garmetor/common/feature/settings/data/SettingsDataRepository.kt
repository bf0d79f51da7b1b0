/*
 * Implements SettingsRepository over two preference stores: settings, night mode and the
 * push-notification permission markers live in appPreferences, while the tutorial flag is a
 * one-time event in userPreferences. The flows map each preferences emission and fall back to
 * defaults for missing keys, and writes go through edit, with update delegating to the mappers'
 * apply.
 */
package com.garmetor.common.feature.settings.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.garmetor.common.feature.settings.domain.SettingsRepository
import com.garmetor.common.feature.settings.domain.entity.NightMode
import com.garmetor.common.feature.settings.domain.entity.Selector
import com.garmetor.common.feature.settings.domain.entity.SelectorSettings
import com.garmetor.common.feature.settings.domain.entity.Settings
import com.garmetor.common.feature.settings.domain.entity.Toggle
import com.garmetor.common.feature.settings.domain.entity.appSettings
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.isOneTimeEventSent
import com.garmetor.core.data.storage.oneTimeEvent
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.di.AppScope
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.lib.annotation.SingleIn
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val TUTORIAL_VIEWED_EVENT_KEY = "TutorialViewed"

/**
 * Holds whole epoch seconds, so any sub-second part of the Instant is dropped on write.
 */
internal val PushNotificationsPermissionRequestedAtPrefKey =
    longPreferencesKey("PushNotificationsPermissionRequestedAt")

internal val PushNotificationsPermissionDialogShownPrefKey =
    booleanPreferencesKey("PushNotificationsPermissionDialogShown")


/**
 * One instance per AppScope, bound as the SettingsRepository implementation.
 */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class SettingsDataRepository @Inject constructor(
  private val appPreferences: AppPreferences,
  private val userPreferences: UserPreferences
) : SettingsRepository {

  // Each setting with its stored value, or its default when nothing is stored.
  override val settings: Flow<List<Settings>> = appPreferences.data.map { preferences ->
    appSettings.map { setting ->
      when (setting) {
        is Toggle -> setting.copy(
          isToggled = preferences select setting.key ?: setting.defaultValue()
        )

        is Selector -> setting.copy(
          selected = setting.available.firstOrNull { it.value == preferences select setting.key }
            ?: setting.defaultSelected()
        )
      }
    }
  }

  // A missing stored value counts as Auto, while a stored string matching no NightMode value gives
  // null; mapLatest drops an unfinished mapping when a newer value arrives.
  override val selectedNightMode: Flow<Selector.Entry?> =
    appPreferences.data
      .mapDistinctChanges {
        it select Settings.Key.Selector(SelectorSettings.AppThemeMode.key) ?: NightMode.Auto.value
      }
      .mapLatest {
        when (it) {
          NightMode.Auto.value -> NightMode.Auto
          NightMode.Night.value -> NightMode.Night
          NightMode.Day.value -> NightMode.Day
          else -> null
        }
      }

  // Read from the user store, not the app store that holds the other settings.
  override val tutorialViewed: Flow<Boolean> =
    userPreferences.isOneTimeEventSent("TutorialViewed")

  // Writes the same event name that tutorialViewed observes, so that flow reflects the mark.
  override suspend fun markTutorialViewed() {
    userPreferences.oneTimeEvent("TutorialViewed")
  }

  // A missing key reads as false, meaning the dialog has not been recorded as shown.
  override suspend fun readPushNotificationsPermissionDialogShown(): Boolean {
    return appPreferences.get(PushNotificationsPermissionDialogShownPrefKey) ?: false
  }

  // Returns null until a request time has been stored; otherwise the stored seconds become an
  // Instant with zero nanoseconds.
  override suspend fun readPushNotificationsPermissionRequestedAt(): Instant? {
    val epochSeconds = appPreferences.get(PushNotificationsPermissionRequestedAtPrefKey)
    return epochSeconds?.let { Instant.ofEpochSecond(it) }
  }

  // Only ever sets true; no method in this class clears the flag.
  override suspend fun setPushNotificationsPermissionDialogShown() {
    appPreferences.edit { this[PushNotificationsPermissionDialogShownPrefKey] = true }
  }

  override suspend fun setPushNotificationsPermissionRequestedAt(instant: Instant) {
    appPreferences.edit {
      this[PushNotificationsPermissionRequestedAtPrefKey] = instant.epochSecond
    }
  }

  // The edit runs on the IO dispatcher, and the stored value reaches the settings flow on its next
  // emission.
  override suspend fun update(settings: Settings) {
    withContext(Dispatchers.IO) {
      appPreferences.edit { apply(settings) }
    }
  }
}
