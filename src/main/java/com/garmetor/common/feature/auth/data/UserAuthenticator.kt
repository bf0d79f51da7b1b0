/*
 * Implements OkHttp's Authenticator, which OkHttp asks after a 401 response whether to retry. The
 * stored session token is compared with the token header of the failed request. If nothing is
 * stored or the two match, it returns null and no retry happens; otherwise the request is resent
 * with the stored token.
 */
package com.garmetor.common.feature.auth.data

import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.core.domain.di.AppScope
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.runBlocking
import me.tatarka.inject.annotations.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import software.amazon.lastmile.kotlin.inject.anvil.ContributesBinding
import timber.log.Timber

const val AUTH_HEADER = "token"
private const val TAG = "UserAuthenticator"

/**
 * The access token travels as the [AUTH_HEADER] HTTP header, not in the URL.
 */
val Request.accessToken: String?
    get() = header(AUTH_HEADER)

@SingleIn(AppScope::class)
@ContributesBinding(scope = AppScope::class)
class UserAuthenticator @Inject constructor(private val repository: AuthSessionRepository) : Authenticator {
    // Synchronized on this singleton so concurrent 401s are handled one at a time; runBlocking
    // bridges OkHttp's blocking callback to the suspend token read.
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking { authenticate(response) }
    }

    // This sets the token header of the failed request, leaving the rest unchanged.
    private fun buildRequestWithAccessToken(response: Response, accessToken: String) =
        response.request.newBuilder()
            .header(AUTH_HEADER, accessToken)
            .build()

    private suspend fun authenticate(response: Response): Request? {
        val token = repository.readToken()?.value
        val accessToken = response.request.accessToken

        if (token == null) {
            Timber.tag(TAG).i("No token -> skip request. User was not authorized")
            return null
        }

        // A match means the server already rejected this exact token, so retrying with it would
        // fail again; null ends the retry.
        if (token == accessToken) {
            Timber.tag(TAG).i("Refresh token is not implemented on backend")
            return null
        }

        Timber.tag(TAG).i("Proceeding with current token")

        return buildRequestWithAccessToken(response, token)
    }
}
