package com.garmetor.common.feature.auth

import backend.AccountsStore
import backend.StandInBackend
import com.garmetor.common.data.UserApi
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.auth.data.AuthDataRepository
import com.garmetor.common.feature.auth.data.AuthApi
import com.garmetor.common.feature.auth.data.AuthVerificationApi
import com.garmetor.common.feature.registration.data.AuthorizedRegistrationApi
import com.garmetor.common.feature.auth.data.LogoutApi
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.domain.entity.ApiError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The sign-in calls of the app's Retrofit interfaces, answered by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInApiTest {
    private val json = Json { ignoreUnknownKeys = true }
    private var token: String? = null
    private var lastUrl: HttpUrl? = null
    private val retrofit = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    lastUrl = chain.request().url
                    chain.proceed(token?.let { chain.request().newBuilder().header("token", it).build() } ?: chain.request())
                }
                .addInterceptor(ApiErrorsInterceptor(json, BlockingErrorSink(), object : AccessDeniedErrorHandler {
                    override fun handle(response: ErrorResponse): ApiError? = null
                }))
                .build(),
        )
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
    private val auth = retrofit.create(AuthApi::class.java)
    private val users = retrofit.create(UserApi::class.java)

    private fun <T> failure(block: suspend () -> T): ApiError = try {
        runBlocking { block() }
        fail("no error")
        error("unreachable")
    } catch (e: ApiError) {
        e
    }

    @Test
    fun `a wrong password fails, the right one signs in and the token reads the user until logout`() {
        val wrong = failure { auth.postLoginForm("demo@example.com", "nope", "hash", null) }
        assertEquals("WRONG_CREDENTIALS", (wrong as ApiError.Generic).code)
        assertTrue(failure { users.getUser() } is ApiError.SessionExpired)

        val signedIn = runBlocking { auth.postLoginForm("demo", "Demo12345", "hash", null) }
        token = signedIn.auth.token
        val user = runBlocking { users.getUser() }.user
        assertEquals("demo@example.com", user.email)
        // The user's account fields name the primary account, which the account restrictions require.
        val primary = AccountsStore.of(signedIn.auth.id).first { it.isPrimary }
        assertEquals(listOf(primary.server, primary.login, primary.currency), listOf(user.accountServer, user.accountLogin, user.accountCurrency))

        runBlocking { retrofit.create(LogoutApi::class.java).requestUserLogout("device") }
        assertTrue(failure { users.getUser() } is ApiError.SessionExpired)
    }

    @Test
    fun `a guest gets a fresh account that can switch to the partner's view, and a password recovery names an email channel`() {
        val guest = runBlocking { auth.loginAsGuest() }
        token = guest.auth.token
        assertEquals(true, runBlocking { users.getUser() }.user.isGuest)
        runBlocking { users.switchPartnerModeOn() }
        assertEquals(true, runBlocking { users.getUser() }.user.isPartnerUi)
        token = null
        val recovery = runBlocking { auth.postPasswordRecoveryForm(mapOf("login" to "demo"), "hash") }
        assertEquals("USER_NOT_FOUND", failure { auth.postPasswordRecoveryForm(mapOf("login" to "nobody"), "hash") }.code)
        assertEquals("email", recovery.type.name.lowercase())
    }

    @Test
    fun `a provider sign-in opens an account without an e-mail, and the e-mail form sets a free address only`() {
        val signedIn = runBlocking { auth.loginWithProvider("fb-${System.nanoTime()}", "Facebook", null) }
        val verification = retrofit.create(AuthVerificationApi::class.java)
        token = signedIn.auth.token
        assertEquals("", runBlocking { users.getUser() }.user.email)

        assertEquals("EMAIL_TAKEN", failure { verification.submitAddEmailForm("demo@example.com", signedIn.auth.id, "hash") }.code)
        runBlocking { verification.submitAddEmailForm("new${signedIn.auth.id}@example.com", signedIn.auth.id, "hash") }
        assertEquals("new${signedIn.auth.id}@example.com", runBlocking { users.getUser() }.user.email)
    }

    @Test
    fun `an affiliate build signs in with the partner source that its other requests send`() {
        val repository = AuthDataRepository(auth, retrofit.create(AuthVerificationApi::class.java), users, TargetApp.Affiliate)
        runBlocking { repository.loginWithFacebook("fb-${System.nanoTime()}") }
        assertEquals("partner", lastUrl?.queryParameter("source_request"))
    }

    @Test
    fun `a signed-in registration asks for the phone, then its code, and completes once the phone is set`() {
        token = runBlocking { auth.loginAsGuest() }.auth.token
        val registration = retrofit.create(AuthorizedRegistrationApi::class.java)
        assertEquals("phone", runBlocking { registration.resumeRegistration() }.next)
        assertEquals(listOf("phone"), runBlocking { registration.getRegistrationForm("phone") }.form?.map { it.attribute })
        assertEquals(listOf("phone"), runBlocking { registration.getChangePhoneForm() }.form?.map { it.attribute })
        assertEquals("VALIDATION", failure { registration.submitRegistration() }.code)

        assertEquals("VALIDATION", failure { registration.submitRegistrationForm("phone", mapOf("phone" to "12")) }.code)
        val next = runBlocking { registration.submitRegistrationForm("phone", mapOf("phone" to "+35712345678")) }
        assertEquals("phone-verification", next.result.next)
        assertEquals("registration-completion", runBlocking { registration.resumeRegistration() }.next)
        runBlocking { registration.submitRegistration() }
    }
}
