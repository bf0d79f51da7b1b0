/*
 * Switches a context's resources and the JVM default locale to the given locale by updating its
 * configuration in place.
 */
package com.garmetor.lib.multilanguage

import android.content.Context
import java.util.Locale

@Suppress("DEPRECATION")
fun Context.setLanguage(locale: Locale) {
    val configuration = this.resources.configuration

    configuration.setLocale(locale)
    Locale.setDefault(locale)

    this.resources.updateConfiguration(configuration, this.resources.displayMetrics)
}
