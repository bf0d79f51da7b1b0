package com.garmetor.core.data.network

import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.AppSourceQueryInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test

class InterceptorsTest {

    private val server = MockWebServer().apply { start() }

    private val client = OkHttpClient.Builder()
        .addInterceptor(AppSourceQueryInterceptor())
        .addInterceptor(
            ApiErrorsInterceptor(
                json = Json { ignoreUnknownKeys = true },
                blockingErrorSink = BlockingErrorSink(),
                accessDeniedErrorHandler = object : AccessDeniedErrorHandler {
                    override fun handle(response: ErrorResponse): ApiError? = null
                },
            ),
        )
        .build()

    @After
    fun tearDown() = server.shutdown()

    private fun call(): String =
        client.newCall(Request.Builder().url(server.url("/api")).build()).execute().use { it.body!!.string() }

    private fun callError(): ApiError = try {
        call()
        fail("no error thrown")
        error("unreachable")
    } catch (e: ApiError) {
        e
    }

    @Test
    fun successPassesThroughWithTheAppSource() {
        server.enqueue(MockResponse().setBody("""{"status":"success"}"""))
        assertEquals("""{"status":"success"}""", call())
        assertEquals("app_android", server.takeRequest().requestUrl!!.queryParameter("source"))
    }

    @Test
    fun errorStatusOf200IsMappedByItsCode() {
        server.enqueue(MockResponse().setBody("""{"status":"error","code":"TIME_OUT","message":"late"}"""))
        assertEquals(ApiError.SessionTimeOut("TIME_OUT", null, "late", null), callError())

        server.enqueue(
            MockResponse().setBody("""{"status":"error","code":"OTHER","errors":{"f":"first"},"result":"r"}"""),
        )
        assertEquals(ApiError.Generic("OTHER", "first", null, "r", mapOf("f" to "first")), callError())
    }

    @Test
    fun unauthorizedIsSessionExpired() {
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"code":7}"""))
        assertEquals(ApiError.SessionExpired("7", null, null, null), callError())
    }

    @Test
    fun errorResponseIsClosed() {
        lateinit var response: Response
        val client = client.newBuilder().addInterceptor { chain -> chain.proceed(chain.request()).also { response = it } }.build()
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        try {
            client.newCall(Request.Builder().url(server.url("/api")).build()).execute()
            fail("no error thrown")
        } catch (_: ApiError) {
        }
        assertFalse(response.body!!.source().isOpen)
    }
}
