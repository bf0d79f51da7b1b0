/*
 * Maps an Android Configuration to a SystemConfiguration: night mode comes from the uiMode night
 * bits, and locales come from the current locale plus every listed locale, parsed from
 * comma-joined language tags.
 */
package com.garmetor.common.app.domain.configuration

import android.content.res.Configuration
import android.os.Build
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.garmetor.common.app.domain.configuration.entity.LocaleConfiguration
import com.garmetor.common.app.domain.configuration.entity.SystemConfiguration
import com.garmetor.lib.multilanguage.entity.AppLocale
import java.util.Locale

private const val LOCALE_LIST_SEPARATOR = ","

private fun Configuration.buildLocalesConfiguration() =
    LocaleConfiguration(
        current = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the primary locale is the first entry of the list.
            locales[0]
        } else {
            locale
        },
        available = ConfigurationCompat.getLocales(this).toLocalesList(),
    )

fun AppLocale.toLocale(): Locale = Locale.forLanguageTag(code)

/**
 * For example "en-US,fr-FR" splits into two Locales.
 */
private fun LocaleListCompat.toLocalesList(): List<Locale> = toLanguageTags()
    .split(LOCALE_LIST_SEPARATOR)
    .map(Locale::forLanguageTag)

fun Configuration.toSystemConfiguration(): SystemConfiguration = SystemConfiguration(
    isNightModeEnabled = uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    localeConfiguration = buildLocalesConfiguration(),
)
