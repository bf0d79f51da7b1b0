package com.garmetor.jaldalia.feature.account

import backend.StandInBackend
import com.garmetor.common.websocket.data.WebSocketDispatcher
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.account.data.AccountsDataRepository
import com.garmetor.jaldalia.feature.account.data.entity.AccountsStatusResponse
import com.garmetor.jaldalia.feature.account.data.entity.CreateAccountResponse
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.garmetor.jaldalia.feature.account.data.AccountsApi
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class AccountsEndpointsTest {

    private val client = OkHttpClient()
    private val json = Json { ignoreUnknownKeys = true }
    private val base = StandInBackend.start()
    private val token = StandInBackend.store.run { newToken(addUser("acc", "acc@example.com", "Pass12345")) }

    private fun call(path: String, post: Boolean = false) = client.newCall(
        Request.Builder().url("$base$path").header("token", token)
            .apply { if (post) post("".toRequestBody()) }.build(),
    ).execute().use { it.code to it.body!!.string() }

    private fun availability() =
        json.decodeFromString(AccountsStatusResponse.serializer(), call("v3/accounts/new-availability").second).availability

    @Test
    fun demoAccountsAreCountedUntilTheLimit() {
        assertEquals(1, availability().realAccounts)
        repeat(5) { assertEquals(200, call("v3/accounts/new?mode=0&type=mt4_classic", post = true).first) }
        assertEquals(5, availability().demoAccounts)
        // A mode at its limit offers no more types.
        assertEquals(emptyList<String>(), availability().availableDemoAccounts)
        assertEquals(listOf("mt4_classic", "mt5_ecn", "ct_ecn"), availability().availableRealAccounts)
        assertTrue("\"code\":\"ACCOUNTS_LIMIT\"" in call("v3/accounts/new?mode=0&type=mt4_classic", post = true).second)
    }

    @Test
    fun theCallsNeedASignedInUser() {
        val code = client.newCall(Request.Builder().url("${base}v3/accounts/get-list").build()).execute().use { it.code }
        assertEquals(401, code)
    }

    @Test
    fun aSettingsFormShowsTheAccountsValueAndAcceptsOnlyAValidOne() = runBlocking {
        val api = Retrofit.Builder().baseUrl(base)
            .client(client.newBuilder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }.addInterceptor(ApiErrorsInterceptor(json, BlockingErrorSink(), object : AccessDeniedErrorHandler {
                override fun handle(response: ErrorResponse): ApiError? = null
            })).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create(AccountsApi::class.java)
        val account = api.getAccounts().accounts.single()
        val (login, server) = account.login.toString() to account.server.toString()
        assertEquals("500", api.readChangeLeverageForm("mt", login, server).form?.single()?.value?.asString())

        val refused = runCatching { api.submitChangeLeverageForm("mt", login, server, mapOf("leverage" to "7")) }
        assertEquals("leverage", (refused.exceptionOrNull() as ApiError.Generic).payload.keys.single())
        api.submitChangeLeverageForm("mt", login, server, mapOf("leverage" to "200"))
        assertEquals("200", api.getAccounts().accounts.single().leverage.toPlainString())
    }

    @Test
    fun resettingStatisticsFromTheListSendsTheChosenAccount() = runBlocking {
        val sent = mutableListOf<HttpUrl>()
        val api = Retrofit.Builder().baseUrl(base)
            .client(client.newBuilder().addInterceptor { chain ->
                sent += chain.request().url
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }.build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build().create(AccountsApi::class.java)
        val created = json.decodeFromString(CreateAccountResponse.serializer(), call("v3/accounts/new?mode=0&type=mt4_classic", post = true).second)
        val id = AccountId(created.server.toString(), created.login.toString())

        AccountsDataRepository(api, fake(), WebSocketDispatcher(json), fake(), fake()).resetStatistics(id)

        assertEquals(id.login to id.server, sent.single().let { it.queryParameter("login") to it.queryParameter("server") })
    }
}
