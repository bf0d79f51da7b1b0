/*
 * Declares Retrofit suspend endpoints: one fetches a friend-referral summary, and two share a
 * partner-agreement path, split by GET for reading and POST for submitting.
 */
package com.garmetor.common.feature.myfriends.data

import com.garmetor.common.feature.myfriends.data.entity.BringFriendResponse
import com.garmetor.common.feature.myfriends.data.entity.PartnershipAgreementResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MyFriendsApi {

    /**
     * Retrofit leaves out null query parameters, so a call with no arguments sends neither date.
     */
    @GET("/v3/bring-friend")
    suspend fun getBringFriend(
        @Query("date_from") dateFrom: String? = null,
        @Query("date_to") dateTo: String? = null,
    ): BringFriendResponse

    @GET("/v3/switch/partner")
    suspend fun getPartnershipAgreement(): PartnershipAgreementResponse

    /**
     * Each map entry is sent as a form field, and Retrofit accepts FieldMap only on a
     * FormUrlEncoded request.
     */
    @FormUrlEncoded
    @POST("/v3/switch/partner")
    suspend fun submitPartnershipAgreement(@FieldMap fields: Map<String, String>)
}
