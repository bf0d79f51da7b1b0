/*
 * Carries the outcome of a successful authentication as an auth key: an id, an optional access
 * token, an expiry string, a secret, the next step and two flags.
 */
package app.auth.keys

import cache.model.AccessToken

public data class SuccessResult(
    public val id: Long,
    public val token: AccessToken?,
    public val expiresAt: String,
    public val secret: String,
    public val nextStep: String,
    public val isLongRegistration: Boolean,
    public val openGoogle2f: Boolean,
) : AuthKey {
    /**
     * The text is labelled Success rather than SuccessResult and lists all seven fields.
     */
    override fun toString(): String =
        "Success(id=$id, token=$token, expiresAt=$expiresAt, secret=$secret, nextStep=$nextStep, " +
            "isLongRegistration=$isLongRegistration, openGoogle2f=$openGoogle2f)"
}
