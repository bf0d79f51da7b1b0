package com.garmetor.common.app.data.locale

import androidx.datastore.preferences.core.stringPreferencesKey

import com.garmetor.lib.multilanguage.entity.AppLocale

private const val LOCALE_LIST_SEPARATOR = ","

internal val appLocaleKey = stringPreferencesKey(name = "APP_LOCALE")
internal val availableLocalesKey = stringPreferencesKey(name = "AVAILABLE_LOCALES")

/**
 * Matches codes exactly and case-sensitively; an unknown code gives null rather than a default.
 */
internal fun String.toAppLocale(): AppLocale? =
    AppLocale.entries.firstOrNull { it.code == this }
