/*
 * Keeps the app's language choice and the server-provided list of available locales in the shared
 * app preferences. Each changed value is reported to or fetched from the backend through
 * LocaleApiProvider. Reads come either as flows over the preferences or as one-shot suspend reads,
 * and the repository turns stored codes back into AppLocale values.
 */
package com.garmetor.common.app.data.locale

import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.lib.multilanguage.AppLocaleRepository
import com.garmetor.lib.multilanguage.entity.AppLocale
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext
import me.tatarka.inject.annotations.Inject
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding

private const val LOCALE_LIST_SEPARATOR = ","

internal val appLocaleKey = stringPreferencesKey(name = "APP_LOCALE")
internal val availableLocalesKey = stringPreferencesKey(name = "AVAILABLE_LOCALES")

/**
 * Matches codes exactly against each entry's code and returns null when nothing matches.
 */
internal fun String.toAppLocale(): AppLocale? =
    AppLocale.entries.firstOrNull { it.code == this }

@Inject
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class)
class AppLocaleDataRepository(
    private val localeApiProvider: LocaleApiProvider,
    private val appPreferences: AppPreferences,
) : AppLocaleRepository {

    // Java reports Indonesian with the legacy code "in"; the app uses "id".
    private val Locale.code: String
        get() = when (language) {
            "in" -> "id"
            else -> language
        }

    /**
     * Uses "en" if reading the default locale throws.
     */
    private fun getDefaultLocaleCode(): String = try {
        Locale.getDefault().code
    } catch (e: Exception) {
        "en"
    }

    /**
     * The server is asked in the user's current language, and the result is stored as one
     * comma-joined string of codes.
     */
    override suspend fun fetch(): Unit = withContext(Dispatchers.IO) {
        val localeCode = readLocaleCodeOrDefault()
        val locales = localeApiProvider.getAvailableLocales(localeCode)
        appPreferences.edit { this[availableLocalesKey] = locales.joinToString(",") { locale -> locale.code } }
    }

    override val available: Flow<List<AppLocale>>
        get() {
            return appPreferences.data.mapNotNull { preferences ->
                val localeText = preferences[availableLocalesKey]
                // Before any fetch has stored a list, every AppLocale entry is offered. Once a
                // list is stored, codes that fromCode cannot map are dropped and System is always
                // appended at the end.
                when {
                    localeText != null -> localeText
                        .split(",")
                        .mapNotNull { AppLocale.fromCode(it) }
                        .plus(AppLocale.System)
                        .filter { it in AppLocale.entries }

                    else -> AppLocale.entries
                }
            }
        }

    override val current: Flow<AppLocale>
        get() {
            // A missing or unrecognised stored code reads as System, and distinctUntilChanged
            // stops writes to unrelated keys from re-emitting the same locale.
            return appPreferences.data.map { preferences ->
                preferences[appLocaleKey]?.toAppLocale() ?: AppLocale.System
            }.distinctUntilChanged()
        }

    /**
     * Null when no code is stored or fromCode cannot parse it.
     */
    override suspend fun read(): AppLocale? = withContext(Dispatchers.IO) {
        appPreferences.data.firstOrNull()?.get(appLocaleKey)?.let { localeText ->
            AppLocale.fromCode(localeText)
        }
    }

    override suspend fun readLocaleCodeOrDefault(): String {
        // System counts as "no explicit choice", so the device language is used instead; for
        // example, a device reporting Indonesian as "in" yields "id".
        return read()?.takeIf { it != AppLocale.System }
            ?.code
            ?: getDefaultLocaleCode()
    }

    override suspend fun set(locale: AppLocale): Unit = withContext(Dispatchers.IO) {
        // The previous code must be read before the edit so the request can send the old language
        // as _lang and the new one as the selection. Because the preference is saved first, it
        // stays saved even if the server call then throws.
        val localeTag = readLocaleCodeOrDefault()
        appPreferences.edit { this[appLocaleKey] = locale.code }
        localeApiProvider.setLocale(localeTag, locale.code)
    }
}
