/*
 * Defines shared typed keys for the preferences store: five string entries and one boolean flag.
 * The names identify the stored entries, so renaming one would orphan values saved earlier.
 */
@file:JvmName("AppPreferencesKt")

package com.garmetor.core.data.storage

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val appsflyerIdKey = stringPreferencesKey("APPSFLYER_ID")

val appsflyerPromoCodeKey = stringPreferencesKey("APPSFLYER_PROMO_CODE")

val appsflyerActionKey = stringPreferencesKey("APPSFLYER_REG_ACTION")

val appsflyerUidKey = stringPreferencesKey("APPSFLYER_REG_UID")

val appsflyerCidKey = stringPreferencesKey("APPSFLYER_REG_CID")

val appsflyerOrganicKey = booleanPreferencesKey("APPSFLYER_ORGANIC_INSTALL")
