package app.locale3

import com.garmetor.lib.multilanguage.entity.AppLocale

/** Finds the [AppLocale] whose code equals [tag], or null. */
object AppLocaleResolver {
    /**
     * Exact, case-sensitive match; if codes repeat, the first entry wins.
     */
    fun findByCode(tag: String): AppLocale? =
        AppLocale.entries.firstOrNull { it.code == tag }
}
