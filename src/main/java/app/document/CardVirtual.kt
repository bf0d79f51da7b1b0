/*
 * Virtual-card field keyed by id with a fixed value, whose hash adds a constant to the id's hash.
 */
package app.document

data class Virtual(override val id: String) : IdentifiedField {
    override val value: String
        get() = "card-virtual"

    override fun hashCode(): Int {
        return id.hashCode() + 1323646066
    }

    override fun toString(): String {
        return "Virtual(value=card-virtual, id=$id)"
    }
}
