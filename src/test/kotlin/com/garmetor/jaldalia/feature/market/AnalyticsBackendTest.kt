package com.garmetor.jaldalia.feature.market

import backend.StandInBackend
import com.garmetor.jaldalia.feature.market.data.MarketApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The market analytics feed of the app's Retrofit interface, answered by the stand-in backend. */
class AnalyticsBackendTest {
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(MarketApi::class.java)

    @Test
    fun the_feed_is_narrowed_to_the_asset_classes_or_favourite_pairs_asked_for_and_paged() = runBlocking {
        val two = api.getAnalytics(0, listOf("commodities", "crypto"), null, 1)
        // Gold and bitcoin come under the server's names, which the app maps back.
        assertEquals(setOf("GOLD", "BITCOIN"), two.feed.map { it.pair }.toSet())
        assertEquals(6, two.pagination.totalCount)
        // Newest first, with the dates read back through the app's date serializer.
        assertTrue(two.feed.zipWithNext().all { (a, b) -> a.date!! >= b.date!! })

        val all = api.getAnalytics(0, null, null, 3)
        assertEquals(3, all.pagination.pageCount)
        assertEquals(all.pagination.totalCount - 20, all.feed.size)
        assertEquals(setOf("GBPUSD", "GOLD"), api.getAnalytics(0, null, "[\"GBPUSD\", \"GOLD\"]", 1).feed.map { it.pair }.toSet())
    }
}
