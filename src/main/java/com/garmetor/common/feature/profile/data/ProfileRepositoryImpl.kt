package com.garmetor.common.feature.profile.data

import androidx.datastore.preferences.core.stringPreferencesKey

private const val BANNER_LIST_SEPARATOR = ","

/**
 * 15 MiB: 15 * 1024 * 1024 = 15,728,640 bytes.
 */
private const val MAXIMUM_AVATAR_SIZE_BYTES = 15L * 1_024L * 1_024L

private val BANNERS_KEY = stringPreferencesKey("BANNERS")
