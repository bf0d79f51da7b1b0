/*
 * Declares the Retrofit endpoints for the current user's profile, about statistics, affiliate
 * data, app URL list and switching partner mode off, all as suspend calls.
 */
package app.coroutines

import com.garmetor.common.data.entity.AboutAppUrlsResponse
import com.garmetor.common.data.entity.GetUserAffiliateResponse
import com.garmetor.common.data.entity.UserAboutResponse
import com.garmetor.common.data.entity.UserResponse
import retrofit2.http.GET

interface UserApi {
    @GET("/v3/user/get")
    suspend fun getUser(): UserResponse

    @GET("/v3/user/about")
    suspend fun getAbout(): UserAboutResponse

    @GET("/v3/user/affiliate")
    suspend fun getAffiliate(): GetUserAffiliateResponse

    @GET("/v3/switch/partner-off")
    suspend fun switchPartnerOff()

    @GET("/v3/additionally-out/url-list")
    suspend fun getAppUrls(): AboutAppUrlsResponse
}
