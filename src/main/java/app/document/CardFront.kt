/*
 * Card-front field keyed by id with a fixed value, whose hash shifts the id's hash by its own
 * constant.
 */
package app.document

data class Front(override val id: String) : IdentifiedField {
    override val value: String
        get() = "card-front"

    override fun hashCode(): Int {
        return id.hashCode() - 1078639532
    }

    override fun toString(): String {
        return "Front(value=card-front, id=$id)"
    }
}
