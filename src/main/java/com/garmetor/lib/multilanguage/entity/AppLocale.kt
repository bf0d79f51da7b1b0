package com.garmetor.lib.multilanguage.entity

import java.util.Locale

private fun String.capitalize(locale: Locale): String =
    replaceFirstChar {
        // Only a lowercase first character is titlecased; empty strings stay empty.
        if (it.isLowerCase()) it.titlecase(locale) else it.toString()
    }
