package com.garmetor.common.app.data.di

import com.garmetor.core.domain.configuration.BuildConfiguration
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response

private const val AUTHORIZATION_HEADER: String = "Authorization"

/**
 * Signs each request in the HTTP MAC scheme: the Authorization header carries the build type as
 * key id, a timestamp, a nonce and the HMAC-SHA256 of timestamp, nonce, method, path with query,
 * host and port, keyed with the build's version. A header already set by the caller is kept.
 */
class MacAuthHeaderInterceptor(
    json: Json,
    private val buildConfiguration: BuildConfiguration,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION_HEADER) != null) return chain.proceed(request)
        val timestamp = System.currentTimeMillis() / 1000
        val nonce = UUID.randomUUID().toString()
        val url = request.url
        val normalized = listOf(
            timestamp.toString(), nonce, request.method,
            url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""),
            url.host, url.port.toString(), "",
        ).joinToString(separator = "\n", postfix = "\n")
        val header = "MAC id=\"${buildConfiguration.buildType}\", ts=\"$timestamp\", " +
            "nonce=\"$nonce\", mac=\"${sign(normalized)}\""
        return chain.proceed(request.newBuilder().header(AUTHORIZATION_HEADER, header).build())
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(buildConfiguration.version.toByteArray(), "HmacSHA256"))
        return Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray()))
    }
}
