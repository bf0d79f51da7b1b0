package com.garmetor.common.app.data.di

import com.garmetor.common.feature.auth.data.UserAuthenticator
import com.garmetor.common.feature.auth.data.interceptor.AuthHeaderInterceptor
import com.garmetor.common.feature.auth.domain.AuthSessionRepository
import com.garmetor.core.domain.configuration.BuildConfiguration
import com.garmetor.core.domain.entity.AccessToken
import java.lang.reflect.Proxy
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppClientInterceptorsTest {

    private val server = MockWebServer().apply { start() }
    private val configuration = BuildConfiguration.Dev("debug", "1.2.3", "app.files")
    private val client = OkHttpClient.Builder()
        .addInterceptor(MacAuthHeaderInterceptor(json = Json, buildConfiguration = configuration))
        .addInterceptor(BaseUrlInterceptor())
        .build()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun requestIsMovedToTheNamedBaseUrlAndSigned() {
        server.enqueue(MockResponse().setBody("ok"))
        val request = Request.Builder()
            .url("http://unreachable.invalid/v3/user/get?x=1")
            .header("Base-Url", server.url("/").toString())
            .build()
        client.newCall(request).execute().close()

        val received = server.takeRequest()
        assertEquals("/v3/user/get?x=1", received.path)
        assertNull(received.getHeader("Base-Url"))
        // The MAC covers the URL the request was signed for, before it was moved.
        val fields = Regex("(\\w+)=\"([^\"]*)\"").findAll(received.getHeader("Authorization")!!)
            .associate { it.groupValues[1] to it.groupValues[2] }
        val normalized = "${fields["ts"]}\n${fields["nonce"]}\nGET\n/v3/user/get?x=1\nunreachable.invalid\n80\n\n"
        val hmac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("1.2.3".toByteArray(), "HmacSHA256")) }
        assertEquals("debug", fields["id"])
        assertEquals(Base64.getEncoder().encodeToString(hmac.doFinal(normalized.toByteArray())), fields["mac"])
    }

    @Test
    fun theSessionTokenTravelsInItsHeaderAndARefusedCallIsRetriedWithTheNewerToken() {
        // The interceptor reads the stored token first; by the refusal, a newer one is stored.
        val stored = mutableListOf("old", "new")
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthSessionRepository::class.java)) { _, _, _ -> null }
        val sessions = object : AuthSessionRepository by unused as AuthSessionRepository {
            override suspend fun readToken() = AccessToken(stored.removeFirst())
        }
        val authorized = client.newBuilder().addInterceptor(AuthHeaderInterceptor(sessions)).authenticator(UserAuthenticator(sessions)).build()
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setBody("ok"))
        authorized.newCall(Request.Builder().url(server.url("/v3/user/get?x=1")).build()).execute().close()

        listOf("old", "new").forEach { token ->
            val received = server.takeRequest()
            assertEquals("/v3/user/get?x=1", received.path)
            assertEquals(listOf(token), received.headers.values("token"))
        }
    }
}
