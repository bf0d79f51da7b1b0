/*
 * Auth result with Login's fields except the two-factor flag.
 */
package app.auth.keys

import cache.model.AccessToken

data class PasswordChanging(val id: Long, val token: AccessToken?, val expiresAt: String, val secret: String) :
    AuthResult
