/*
 * Puts the stored access token into each outgoing OkHttp request under AUTH_HEADER. A request is
 * sent unchanged when no token value is stored.
 */
package com.garmetor.common.feature.auth.data.interceptor

import com.garmetor.common.feature.auth.data.AUTH_HEADER
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.core.domain.entity.AccessToken

import kotlinx.coroutines.runBlocking

import me.tatarka.inject.annotations.Inject

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthHeaderInterceptor @Inject constructor(
    private val repository: AuthSessionRepository,
) : Interceptor {
    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        // intercept must return its Response directly, so runBlocking holds the network thread
        // until the suspend read finishes.
        val accessToken: AccessToken? = runBlocking { repository.readToken() }
        if (accessToken?.value == null) {
            return chain.proceed(chain.request())
        }

        val testRequest = buildRequestWithAccessToken(chain.request(), accessToken.value)
        return chain.proceed(testRequest)
    }

    private fun buildRequestWithAccessToken(
        request: Request,
        token: String,
    ): Request {
        // header() replaces any value already set under this name.
        return request.newBuilder().header(AUTH_HEADER, token).build()
    }
}
