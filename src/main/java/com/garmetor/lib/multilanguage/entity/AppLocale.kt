package com.garmetor.lib.multilanguage.entity

import java.util.Locale

private fun String.capitalize(locale: Locale): String =
    replaceFirstChar {
        // Only a lowercase first character is titlecased; empty strings stay empty.
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }

/**
 * A language the app can be shown in, by its language code; System follows the device.
 */
enum class AppLocale(val code: String) {
    System("system"),
    English("en"),
    Indonesian("in"),
    ;

    companion object {
        /**
         * The locale of [code], matched exactly; null for a code the app does not support.
         */
        fun fromCode(code: String): AppLocale? = entries.firstOrNull { it.code == code }
    }
}
