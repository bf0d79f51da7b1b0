package com.garmetor.jaldalia.feature.profile.data

import androidx.datastore.preferences.core.PreferencesKeys

internal val BANNERS_KEY = PreferencesKeys.stringKey("BANNERS")
private const val BANNER_LIST_SEPARATOR = ","
/**
 * 15 MiB: 15 * 1024 * 1024 = 15,728,640 bytes.
 */
private const val MAXIMUM_AVATAR_SIZE_BYTES = 15L * 1024L * 1024L
