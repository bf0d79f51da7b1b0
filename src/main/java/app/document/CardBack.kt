/*
 * Card-back field keyed by id with a fixed value, whose hash shifts the id's hash by a constant.
 */
package app.document

data class Back(override val id: String) : IdentifiedField {
    override val value: String
        get() = "card-back"

    override fun hashCode(): Int {
        return id.hashCode() - 454649092
    }

    override fun toString(): String {
        return "Back(value=card-back, id=$id)"
    }
}
