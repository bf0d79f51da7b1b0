/*
 * Holds the current AppLocale and a list of available entries, compared and hashed by value on
 * both fields.
 */
package cache.model

import com.garmetor.lib.multilanguage.entity.AppLocale

/**
 * available is typed List<*>, so nothing here checks what its elements are.
 */
class AppLocaleConfig (val current: AppLocale, val available: List<*>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLocaleConfig) return false
        // current is compared with equals, so configs with equal AppLocale values match.
        if (current != other.current) return false
        // List equality is element-wise and order-sensitive, so the same entries in a different
        // order make two configs unequal.
        if (available != other.available) return false
        return true
    }

    override fun hashCode(): Int {
        var result = current.hashCode()
        result = 31 * result + available.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppLocaleConfig(" +
                "current=$current, " +
                "available=$available" +
                ")"
    }
}
