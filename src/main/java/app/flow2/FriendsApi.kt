/*
 * Retrofit declarations for the referral endpoints: a GET with an optional date range, and a GET
 * and POST of the partner agreement at the same path.
 */
package app.flow2

import com.garmetor.common.feature.myfriends.data.entity.BringFriendResponse
import com.garmetor.common.feature.myfriends.data.entity.PartnershipAgreementResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendsApi {
    /**
     * Retrofit leaves null query values out, so the all-time request carries no range at all.
     */
    @GET("/v3/bring-friend")
    suspend fun fetchBringFriend(
        @Query("date_from") dateFrom: String?,
        @Query("date_to") dateTo: String?,
    ): BringFriendResponse

    /**
     * Sends the fields as a form-urlencoded body; there is no return value, so success means only
     * that no exception was thrown.
     */
    @POST("/v3/switch/partner")
    @FormUrlEncoded
    suspend fun updatePartnership(@FieldMap fields: Map<String, String>)

    @GET("/v3/switch/partner")
    suspend fun fetchPartnership(): PartnershipAgreementResponse
}
