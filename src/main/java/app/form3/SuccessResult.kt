/*
 * Wraps a single FormHandler result as a FormElement, taking equality and the hash from that
 * result alone.
 */
package app.form3

class SuccessResult(
    val result: FormHandler,
) : FormElement {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "Success(result=$result)"
    }
}
