/*
 * Holds a registration value whose toString prints an Email-wrapped form.
 */
package app.auth.keys

data class EmailRegistration(val value: String) : ReservedKey {
    override fun toString(): String = "Email(key=RegistrationSession(value=$value))"
}
