/*
 * Backend contract for listing available locales and saving a selected one.
 */
package com.garmetor.common.app.data.locale

import com.garmetor.lib.multilanguage.entity.AppLocale

interface LocaleApiProvider {

  suspend fun getAvailableLocales(currentLocaleCode: String): List<AppLocale>

  suspend fun setLocale(currentLocaleCode: String, selectedLocaleCode: String)
}
