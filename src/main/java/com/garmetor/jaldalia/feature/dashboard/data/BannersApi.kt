/*
 * Declares the Retrofit endpoint that fetches the dashboard's banners and hints in a single GET
 * request.
 */
package com.garmetor.jaldalia.feature.dashboard.data

import com.garmetor.jaldalia.feature.dashboard.data.entity.BannersResponse

import retrofit2.http.GET

interface BannersApi {

    @GET("/v3/additionally-out/banners")
    suspend fun getBanners(): BannersResponse
}
