package com.garmetor.common.feature.otp

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import backend.StandInBackend
import backend.sentOtpCode
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.otp.data.AuthorizedOtpApi
import com.garmetor.common.feature.otp.data.OtpDataRepository
import com.garmetor.common.feature.otp.data.UnauthorizedOtpApi
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpCredentials
import com.garmetor.common.feature.otp.domain.entity.OtpResult
import com.garmetor.common.feature.otp.domain.entity.OtpScheme
import com.garmetor.common.feature.otp.domain.entity.OtpScheme.SessionKey.UserId
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.domain.entity.ApiError
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlin.time.Duration.Companion.seconds

/** The OTP repository's requests and submissions, answered by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class OtpRepositoryBackendTest {
    private val json = Json { ignoreUnknownKeys = true }
    private var token: String? = null
    private val retrofit = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(token?.let { chain.request().newBuilder().header("token", it).build() } ?: chain.request())
                }
                .addInterceptor(ApiErrorsInterceptor(json, BlockingErrorSink(), object : AccessDeniedErrorHandler {
                    override fun handle(response: ErrorResponse): ApiError? = null
                }))
                .build(),
        )
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
    private val preferences = object : AppPreferences {
        override val data = emptyFlow<Preferences>()
        override suspend fun <T> get(key: Preferences.Key<T>): T? = null
        override suspend fun edit(block: suspend MutablePreferences.() -> Unit) = Unit
    }
    private val repository = OtpDataRepository(
        retrofit.create(UnauthorizedOtpApi::class.java),
        retrofit.create(AuthorizedOtpApi::class.java),
        TargetApp.Cabinet,
        preferences,
    )
    private val store = StandInBackend.store

    private fun wrongCode(block: suspend () -> Any): String = try {
        runBlocking { block() }
        fail("the code was taken")
        ""
    } catch (e: ApiError) {
        e.code.orEmpty()
    }

    @Test
    fun `a second-factor sign-in sends a code by e-mail and only that code signs in`() {
        val user = store.addUser("otp${System.nanoTime()}", "otp${System.nanoTime()}@example.com", "pass123").apply { secureLogin = true }
        val scheme = OtpScheme.Login.Email(UserId(store.startSecureLogin(user)))

        val credentials = runBlocking { repository.requestOtp(scheme, isResending = false) }
        assertEquals(scheme, credentials.scheme)
        assertEquals(60.seconds, credentials.timer)
        assertEquals(OtpCredentials.Info.MaskedReceiver("o***@example.com"), credentials.info)

        assertEquals("WRONG_CODE", wrongCode { repository.submitOtp(OtpCode("000000"), scheme) })
        val code = store.secureLogin(scheme.key.value)!!.code
        val signedIn = runBlocking { repository.submitOtp(OtpCode(code), scheme) } as OtpResult.Login
        assertEquals(user.id, signedIn.id)
        assertEquals(user, store.userByToken(signedIn.token!!.value))
    }

    @Test
    fun `the registration phone step takes the code sent to the signed-in user, or is skipped`() {
        val user = store.addUser("phone${System.nanoTime()}", "phone${System.nanoTime()}@example.com", "pass123")
        token = store.newToken(user)

        runBlocking { repository.requestOtp(OtpScheme.Registration.Sms, isResending = true) }
        assertEquals("WRONG_CODE", wrongCode { repository.submitOtp(OtpCode("000000"), OtpScheme.Registration.Sms) })
        val code = sentOtpCode(user.id, "signup-phone")!!
        val verified = runBlocking { repository.submitOtp(OtpCode(code), OtpScheme.Registration.Sms) }
        assertEquals("registration-completion", (verified as OtpResult.PhoneVerification).nextStep)
        assertEquals(verified, runBlocking { repository.skipPhoneRegistrationOtp() })
    }
}
