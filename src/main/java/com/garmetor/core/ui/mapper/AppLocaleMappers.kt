/*
 * Turns an app locale into display text: System maps to a translated resource, any other locale to
 * its java.util.Locale name, in the device's default language or in its own, first letter
 * title-cased.
 */
package com.garmetor.core.ui.mapper

import com.garmetor.core.translations.R as TranslationsR
import com.garmetor.lib.multilanguage.entity.AppLocale
import java.util.Locale
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

fun AppLocale.displayName(): TextRef =
    if (this == AppLocale.System) resRef(TranslationsR.string.system_default)
    else {
        // If building the Locale fails, the locale's name is shown as is.
        val displayName = runCatching { Locale(code) }.getOrNull()?.let { locale ->
            locale.displayName.capitalize(locale)
        }
        strRef(displayName ?: name)
    }

fun AppLocale.displayNameInLocale(): TextRef =
    if (this == AppLocale.System) {
        resRef(TranslationsR.string.system_default)
    } else {
        val displayName = runCatching { Locale(code) }.getOrNull()?.let { locale ->
            locale.getDisplayName(locale).capitalize(locale)
        }
        strRef(displayName ?: name)
    }

private fun String.capitalize(locale: Locale) = replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(
        locale
    ) else it.toString()
}
