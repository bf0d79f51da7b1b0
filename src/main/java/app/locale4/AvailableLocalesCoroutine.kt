/*
 * Refreshes the stored list of available app locales by asking the locale API for the list in the
 * resolved current language, then saving it in preferences.
 */
package app.locale4

import app.locale5.LocaleApi
import com.garmetor.lib.multilanguage.entity.AppLocale
import timber.log.Timber

public class AvailableLocalesCoroutine(
    private val resolver: LanguageResolver
) {
    public suspend operator fun invoke() {
        val currentLocale = resolver.resolveLanguage()
        val newAvailableLocales = try {
            val localeResponse = (resolver.prefs.api as LocaleApi).fetchLocaleList(currentLocale)

            // Codes that AppLocale.findByCode cannot match are dropped, so one unknown entry does
            // not fail the whole list.
            localeResponse.localeList.mapNotNull { localeString ->
                AppLocale.findByCode(localeString)
            }
        } catch (e: Throwable) {
            Timber.d(e, "Failed to fetch available locales. Using default locales")

            // On any error, including prefs.api not being a LocaleApi, every AppLocale entry is
            // stored instead.
            AppLocale.entries
        }
        resolver.localeRepository.editPreferences {
            it.setAvailableLocales(locales = newAvailableLocales)
        }
    }
}
