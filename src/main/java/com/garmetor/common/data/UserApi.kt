/*
 * Retrofit endpoints for the current user's profile, stats, mode switches, affiliate data and
 * about-app links.
 */
package com.garmetor.common.data

import com.garmetor.common.data.entity.AboutAppUrlsResponse
import com.garmetor.common.data.entity.GetUserAffiliateResponse
import com.garmetor.common.data.entity.UserAboutResponse
import com.garmetor.common.data.entity.UserResponse
import retrofit2.http.GET

interface UserApi {
    @GET("/v3/user/get")
    suspend fun getUser(): UserResponse

    @GET("/v3/user/about")
    suspend fun getUserAbout(): UserAboutResponse

    /**
     * The switch calls return nothing, so success is only the absence of an exception, since
     * Retrofit throws on a non-2xx response.
     */
    @GET("/v3/user/switch-real")
    suspend fun switchToRealMode()

    @GET("/v3/switch/partner-on")
    suspend fun switchPartnerModeOn()

    @GET("/v3/switch/partner-off")
    suspend fun switchPartnerModeOff()

    @GET("/v3/additionally-out/url-list")
    suspend fun getAboutAppUrls(): AboutAppUrlsResponse

    @GET("/v3/user/affiliate")
    suspend fun getUserAffiliate(): GetUserAffiliateResponse
}
