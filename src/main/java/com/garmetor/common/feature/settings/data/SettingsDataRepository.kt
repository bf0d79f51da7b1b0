package com.garmetor.common.feature.settings.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

private const val TUTORIAL_VIEWED_EVENT_KEY = "TutorialViewed"

/**
 * These names are the stored identifiers, so renaming one loses values already saved on devices.
 */
internal val PushNotificationsPermissionRequestedAtPrefKey =
    longPreferencesKey("PushNotificationsPermissionRequestedAt")

internal val PushNotificationsPermissionDialogShownPrefKey =
    booleanPreferencesKey("PushNotificationsPermissionDialogShown")
