/*
 * Retrofit declarations for affiliate transfers: read transfer info, submit a form-encoded
 * transfer and fetch a transfer request. The paths have no leading slash, so they resolve relative
 * to the base URL's path.
 */
package app.finance.history

import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetAffiliateTransferRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostAffiliateTransferRequestResponse
import retrofit2.http.FieldMap
import retrofit2.http.GET
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AffiliateTransferApi {

    /**
     * Retrofit leaves a null amount out of the query string, while account and ref_id are always
     * sent.
     */
    @GET("v3/affiliate/transfer-info")
    suspend fun getTransferInfo(
        @Query("account") account: String,
        @Query("ref_id") refId: String,
        @Query("amount") amount: String?
    ): GetAffiliateTransferInfoResponse

    /**
     * Each map entry is sent as one form field of the POST body.
     */
    @FormUrlEncoded
    @POST("v3/affiliate/transfer")
    suspend fun postTransfer(
        @FieldMap fields: Map<String, String>
    ): PostAffiliateTransferRequestResponse

    @GET("v3/affiliate/transfer")
    suspend fun getTransferRequest(
        @Query("source_request") sourceRequest: String?
    ): GetAffiliateTransferRequestResponse
}
