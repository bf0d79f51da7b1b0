/*
 * Holds the current locale together with the list of available locales.
 */
package app.config2

import java.util.Locale

data class LocaleConfiguration(
    val current: Locale,
    val available: ArrayList<Locale>,
)
