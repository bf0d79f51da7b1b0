package com.garmetor.common.feature.googleauthenticator

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import backend.StandInBackend
import com.garmetor.common.domain.entity.target.TargetApp
import com.garmetor.common.feature.googleauthenticator.data.GoogleAuthenticatorRepositoryImpl
import com.garmetor.common.feature.otp.data.OtpDataRepository
import com.garmetor.common.feature.otp.domain.entity.OtpCode
import com.garmetor.common.feature.otp.domain.entity.OtpScheme.Authentication.Toggle
import com.garmetor.core.data.network.entity.ErrorResponse
import com.garmetor.core.data.network.interceptor.AccessDeniedErrorHandler
import com.garmetor.core.data.network.interceptor.ApiErrorsInterceptor
import com.garmetor.core.data.network.interceptor.BlockingErrorSink
import com.garmetor.core.data.storage.AppPreferences
import com.garmetor.core.data.storage.UserPreferences
import com.garmetor.core.domain.entity.ApiError
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.create

/** The authenticator switch of the OTP screen, read back by the reminder's status check on the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class GoogleAuthStatusBackendTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val user = StandInBackend.store.addUser("ga${System.nanoTime()}", "ga${System.nanoTime()}@example.com", "pass123")
    private val token = StandInBackend.store.newToken(user)
    private val retrofit = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("token", token).build())
                }
                .addInterceptor(ApiErrorsInterceptor(json, BlockingErrorSink(), object : AccessDeniedErrorHandler {
                    override fun handle(response: ErrorResponse): ApiError? = null
                }))
                .build(),
        )
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
    private val appPreferences = object : AppPreferences {
        override val data = emptyFlow<Preferences>()
        override suspend fun <T> get(key: Preferences.Key<T>): T? = null
        override suspend fun edit(block: suspend MutablePreferences.() -> Unit) = Unit
    }
    private val userPreferences = object : UserPreferences {
        override val data = emptyFlow<Preferences>()
        override suspend fun <T> get(key: Preferences.Key<T>): T? = null
        override suspend fun edit(transform: suspend (MutablePreferences) -> Unit) = Unit
    }
    private val otp = OtpDataRepository(retrofit.create(), retrofit.create(), TargetApp.Cabinet, appPreferences)
    private val status = GoogleAuthenticatorRepositoryImpl(retrofit.create(), userPreferences)

    private fun isAuthGoogle() = runBlocking { status.fetchIsAuthGoogle(); status.isAuthGoogle().first() }

    @Test
    fun `the authenticator is on once a code switched it on, a malformed code leaves it, and off switches it back`() {
        assertEquals(false, isAuthGoogle())
        val wrong = runCatching { runBlocking { otp.submitOtp(OtpCode("12"), Toggle.GoogleAuthenticator(operation = Toggle.Operation.On)) } }
        assertEquals("WRONG_CODE", (wrong.exceptionOrNull() as ApiError).code)
        assertEquals(false, isAuthGoogle())

        runBlocking { otp.submitOtp(OtpCode("123456"), Toggle.GoogleAuthenticator(operation = Toggle.Operation.On)) }
        assertEquals(true, isAuthGoogle())
        runBlocking { otp.submitOtp(OtpCode("654321"), Toggle.GoogleAuthenticator(operation = Toggle.Operation.Off)) }
        assertEquals(false, isAuthGoogle())
    }
}
