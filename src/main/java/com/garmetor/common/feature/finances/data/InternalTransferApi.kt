/*
 * Retrofit declaration of the internal-transfer endpoints. One call gets a quote for moving an
 * amount between two accounts. A GET and POST pair on the same path reads the transfer form and
 * submits it.
 */
package com.garmetor.common.feature.finances.data

import com.garmetor.common.feature.finances.data.entity.GetInternalTransferInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetInternalTransferRequestResponse
import com.garmetor.common.feature.finances.data.entity.PostInternalTransferRequestResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InternalTransferApi {

    /**
     * Amount is nullable, and Retrofit omits a null query parameter, but the repository always
     * substitutes "0" before calling.
     */
    @GET("v3/mt/internal-transfer-info")
    suspend fun getInternalTransferInfo(
        @Query("account_from") accountFrom: String,
        @Query("account_to") accountTo: String,
        @Query("amount") amount: String?,
    ): GetInternalTransferInfoResponse

    @GET("v3/mt/internal-transfer")
    suspend fun getInternalTransferRequest(): GetInternalTransferRequestResponse

    /**
     * FieldMap requires FormUrlEncoded, and each map entry is sent as one form field.
     */
    @POST("v3/mt/internal-transfer")
    @FormUrlEncoded
    suspend fun postInternalTransferRequest(
        @FieldMap fields: Map<String, String>
    ): PostInternalTransferRequestResponse
}
