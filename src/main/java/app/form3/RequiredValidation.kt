/*
 * Validator whose text() is the required message, printed as Required(message=...).
 */
package app.form3

data class RequiredValidation(
    val message: String
) : Validator {

    override fun text() = message

    override fun toString() = "Required(message=$message)"
}
