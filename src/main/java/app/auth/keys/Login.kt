/*
 * Login auth result with a nullable access token and two-factor flag.
 */
package app.auth.keys

import cache.model.AccessToken

data class Login(val id: Long, val token: AccessToken?, val expiresAt: String, val secret: String, val openGoogle2f: Boolean) :
    AuthResult
