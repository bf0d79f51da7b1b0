/*
 * Exchanges a Facebook or Google credential for an AuthResult through the shared OAuth token
 * endpoint. The two functions differ only in the service name they send.
 */
package app.auth.remote

import authdomain.AuthResult
import authmapping.AuthResultMapper
import com.garmetor.core.domain.entity.ApiError
import app.util3.ErrorUtils

internal suspend fun facebookLogin(access: AuthRepository, credential: String): AuthResult {
    return try {
        // A null sourceRequest leaves source_request out of the query. Unlike guestSession, an
        // OtpRequired result is passed through to the caller.
        val response = access.repository.oauthToken(
            token = credential,
            service = "Facebook",
            sourceRequest = null
        )
        AuthResultMapper.map(response)
    } catch (e: ApiError) {
        // Throws the region restriction error when ErrorUtils builds one from the API error,
        // otherwise rethrows the original error.
        throw ErrorUtils.euCountriesNotAvailableOrNull(e) ?: e
    }
}


internal suspend fun googleLogin(access: AuthRepository, credential: String): AuthResult {
    return try {
        val response = access.repository.oauthToken(
            token = credential,
            service = "Google",
            sourceRequest = null
        )
        AuthResultMapper.map(response)
    } catch (e: ApiError) {
        throw ErrorUtils.euCountriesNotAvailableOrNull(e) ?: e
    }
}
