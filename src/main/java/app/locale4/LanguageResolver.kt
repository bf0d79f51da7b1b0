/*
 * Picks the language code for requests: a saved locale wins unless it is AppLocale.System or has
 * no code, else the device language is used. The saved value comes from the first emission of the
 * preference flow, read on the IO dispatcher.
 */
package app.locale4

import app.config4.ActionHost
import app.flow9.PreferenceStore
import com.garmetor.lib.multilanguage.entity.AppLocale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import remote.ApiHolder
import java.util.Locale

public class LanguageResolver(public val prefs: ApiHolder, repository: PreferenceStore) {

    public val localeRepository: ActionHost = repository

    public suspend fun resolveLanguage(): String {
        val selectedLanguage = withContext(Dispatchers.IO) {
            // A null first emission, or a missing or unknown saved code, all yield null here.
            localeRepository.preferencesFlow.first()?.let { preferences ->
                val code = preferences[BaseOption.SELECTED_LOCALE]
                code?.let {
                    AppLocale.findByCode(code)
                }
            }
        }
        selectedLanguage?.let { locale ->
            if (locale != AppLocale.System) {
                // A non-System locale with a code ends resolveLanguage here.
                locale.code?.let { return it }
            }
        }

        /**
         * Maps the legacy ISO 639 code "in" for Indonesian to "id".
         */
        fun getDeviceLanguage(): String {
            return try {
                val language = Locale.getDefault().language
                if (language == "in") {
                    return "id"
                }
                language
            } catch (e: Exception) {
                "en"
            }
        }

        return getDeviceLanguage()
    }
}
