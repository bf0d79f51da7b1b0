package com.garmetor.jaldalia.feature.dashboard

import backend.StandInBackend
import com.garmetor.common.app.domain.deeplink.Deeplink
import com.garmetor.common.app.domain.deeplink.mapDeepLink
import com.garmetor.jaldalia.feature.dashboard.data.BannersApi
import com.garmetor.jaldalia.feature.dashboard.domain.entity.Banner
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

/** The dashboard banners of the app's Retrofit interface, answered by the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BannersBackendTest {
    private val user = StandInBackend.store.addUser("banners", "banners@example.com", "Pass12345")
    private val token = StandInBackend.store.newToken(user)
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("token", token).build())
            }.build(),
        )
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(BannersApi::class.java)

    @Test
    fun banners_follow_the_user_and_their_icon_names_decode_to_icons() = runBlocking {
        val first = api.getBanners()
        assertEquals(listOf(Banner.Icon.Shield, Banner.Icon.Chart, Banner.Icon.Dollar), first.banners.map { it.icon })
        assertEquals(listOf(Banner.Icon.Star), first.hints.map { it.icon })
        // The banner button hands its link to the app's deep links.
        val links = (first.banners + first.hints).filter { it.actionType == "deeplink" }.map { it.actionUrl?.mapDeepLink() }
        assertEquals(listOf(Deeplink.Accounts, Deeplink.Finances.Deposit, Deeplink.Traders), links)

        // A confirmed e-mail takes its banner away.
        user.emailVerified = true
        assertEquals(listOf(Banner.Icon.Chart, Banner.Icon.Dollar), api.getBanners().banners.map { it.icon })
    }
}
