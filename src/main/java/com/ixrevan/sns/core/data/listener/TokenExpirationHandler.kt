package com.ixrevan.sns.core.data.listener

/** Asked for a fresh access token when the one the session was started with has expired. */
interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}
