package kotlin.text

import java.util.Locale

/**
 * Returns the Unicode directionality property of the given character.
 */
public fun Char.directionality(): CharDirectionality {
    val directionality = Character.getDirectionality(this)
    return CharDirectionality.c.value[directionality.toInt()]
        ?: throw IllegalArgumentException("Directionality #$directionality is not defined.")
}

/**
 * Determines whether a character is whitespace or a Unicode space character.
 */
public fun Char.isWhitespace(): Boolean 
    = Character.isWhitespace(this) || Character.isSpaceChar(this)

/**
 * Converts a char to title case using the given [locale] and returns the result as a string.
 */
public fun Char.titlecase(locale: Locale): String {
    val uppercase = this.uppercase(locale)
    // A multi-char uppercase keeps its first char and lowercases the rest, e.g. 'ß' becomes "SS",
    // then "Ss".
    if (uppercase.length > 1) {
        if (this == '\u0149') // apostrophe-n, has no single char title case mapping
            return uppercase
        return uppercase[0] + uppercase.substring(1).lowercase()
    }
    // When the locale leaves the uppercase unchanged, the true titlecase form is used, e.g. 'ǆ'
    // gives 'ǅ' rather than 'Ǆ'.
    if (uppercase == this.uppercase()) {
        return Character.toTitleCase(this).toString()
    }
    return uppercase
}
