/*
 * Wraps a title and an HTML string as a PromoAction whose equality, hash and text all use both
 * fields.
 */
package app.calendar2

class Hint(
    val title: String,
    val htmlData: String,
): PromoAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Hint) return false
        if (title != other.title) return false
        if (htmlData != other.htmlData) return false
        return true
    }
    override fun hashCode(): Int {
        var result = title.hashCode()
        // Hashes 1 and 2 give 31*1+2=33.
        result = 31 * result + htmlData.hashCode()
        return result
    }
    override fun toString(): String {
        return "Hint(title=$title, htmlData=$htmlData)"
    }
}
