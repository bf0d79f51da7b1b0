/*
 * Wraps a Locale so that equality, hashing and text all go through its language tag.
 */
package app.locale

import java.util.Locale

class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false

        }
        if (other !is LocaleKey) return false

        if (this === other) return true

        // Equality matches hashCode, which hashes the same tag, so equal keys always share a hash.
        return other.locale.toLanguageTag() == this.locale.toLanguageTag()
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString() = locale.toLanguageTag()
}
