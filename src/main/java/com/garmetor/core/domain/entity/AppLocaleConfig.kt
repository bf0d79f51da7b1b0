/*
 * Holds the current locale, System by default, and the available locales, empty by default.
 */
package com.garmetor.core.domain.entity

import com.garmetor.lib.multilanguage.entity.AppLocale

data class AppLocaleConfig(
    val current: AppLocale = AppLocale.System,
    val available: List<AppLocale> = emptyList(),
)
