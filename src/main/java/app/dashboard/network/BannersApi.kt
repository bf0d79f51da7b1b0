/*
 * Retrofit endpoint that fetches dashboard banners and hints in one response.
 */
package app.dashboard.network

import com.garmetor.jaldalia.feature.dashboard.data.entity.BannersResponse
import retrofit2.http.GET

interface BannersApi {

    @GET("/v3/additionally-out/banners")
    suspend fun fetchBanners(): BannersResponse
}
