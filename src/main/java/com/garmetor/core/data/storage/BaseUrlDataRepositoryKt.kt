/*
 * Key under which the base URL repository stores the selected URL.
 */
@file:JvmName("BaseUrlDataRepositoryKt")

package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.stringPreferencesKey

internal val apiPreferenceKey = stringPreferencesKey("url")
