/*
 * Pairs a locale with two display texts, name and nameInLocale.
 */
package app.locale2

import com.garmetor.lib.multilanguage.entity.AppLocale
import resource2.UiText

data class AppLocaleUM(
    val locale: AppLocale,
    val name: UiText,
    val nameInLocale: UiText,
)
