package app.finance

/**
 * details is a mutable ArrayList, so equality can change after construction.
 */
internal data class Bank(
    val id: String,
    val details: ArrayList<Detail>
) {
    // The id is printed wrapped in its identifier form.
    override fun toString(): String = "Bank(id=Id(value=$id), details=$details)"
}
