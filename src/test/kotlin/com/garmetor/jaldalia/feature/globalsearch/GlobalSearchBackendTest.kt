package com.garmetor.jaldalia.feature.globalsearch

import backend.StandInBackend
import com.garmetor.jaldalia.feature.globalsearch.data.GlobalSearchApi
import com.garmetor.jaldalia.feature.globalsearch.data.entity.SearchResponse
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** The global search call of the app's Retrofit interface, answered by the stand-in backend. */
class GlobalSearchBackendTest {
    private val json = Json { ignoreUnknownKeys = true }
    private val api = Retrofit.Builder()
        .baseUrl(StandInBackend.start())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(GlobalSearchApi::class.java)

    @Test
    fun matches_come_back_as_a_result_and_no_match_as_empty() = runBlocking {
        val found = api.search("eur") as SearchResponse.Result
        assertEquals(listOf("EURUSD", "EURGBP"), found.result.instruments?.map { it.symbol })
        assertEquals(listOf("/icons/eur.png", "/icons/usd.png"), found.result.instruments?.first()?.iconUrl)
        assertEquals(0, found.result.traders?.size)
        // The limit cuts each list; a trader's name is matched in any case.
        assertEquals(1, (api.search("eur", limit = 1) as SearchResponse.Result).result.instruments?.size)
        assertEquals(1, (api.search("LUP") as SearchResponse.Result).result.traders?.size)

        assertEquals(SearchResponse.Empty, api.search("nothing like it"))
    }
}
