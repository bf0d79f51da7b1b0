/*
 * Declares the Retrofit endpoints for affiliate transfers. A GET fetches transfer info for an
 * account, referral id and optional amount. A GET and POST pair on the same v3/affiliate/transfer
 * path reads the transfer request form and submits it.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostAffiliateTransferRequestResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AffiliateTransferApi {
    @GET("v3/affiliate/transfer-info")
    suspend fun getAffiliateTransferInfo(
        @Query("account") account: String,
        @Query("ref_id") refId: String,
        @Query("amount") amount: String?
    ): GetAffiliateTransferInfoResponse

    /**
     * When sourceRequest is null, Retrofit leaves the source_request parameter out of the URL.
     */
    @GET("v3/affiliate/transfer")
    suspend fun getAffiliateTransferRequest(
        @Query("source_request") sourceRequest: String?
    ): GetAffiliateTransferRequestResponse

    /**
     * Each map entry becomes one form-urlencoded field; AffiliateTransferDataRepository builds the
     * map by converting the domain Form.
     */
    @FormUrlEncoded
    @POST("v3/affiliate/transfer")
    suspend fun postAffiliateTransferRequest(
        @FieldMap fields: Map<String, String>
    ): PostAffiliateTransferRequestResponse
}
