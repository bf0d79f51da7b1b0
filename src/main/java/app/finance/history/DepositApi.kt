/*
 * Retrofit declarations for the deposit flow. They list grouped methods, fetch request data and
 * info for a chosen method, post a multipart request, read a result and call the demo deposit
 * endpoint. All paths are absolute from the host root. Retrofit drops nullable query arguments
 * from the URL when they are null.
 */
package app.finance.history

import com.garmetor.common.feature.finances.data.entity.GetDepositGroupedListResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositInfoResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositRequestResponse
import com.garmetor.common.feature.finances.data.entity.GetDepositResultResponse
import com.garmetor.common.feature.finances.data.entity.PostDepositRequestResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DepositApi {

    @GET("/v3/deposit/list-grouped")
    suspend fun getGroupedDepositList(): GetDepositGroupedListResponse

    @GET("/v3/deposit/request")
    suspend fun getDepositRequest(
        @Query("method") method: String?,
        @Query("source_request") source: String?
    ): GetDepositRequestResponse

    /**
     * Amount and currency go out as plain strings, so formatting them is the caller's job. Promo
     * and card may be null and are then omitted.
     */
    @GET("/v3/deposit/info")
    suspend fun getDepositInfo(
        @Query("method") method: String,
        @Query("account") accountNumber: String,
        @Query("amount") amount: String,
        @Query("currency") currency: String,
        @Query("promo") promo: String?,
        @Query("card") card: String?
    ): GetDepositInfoResponse

    /**
     * This returns Unit, so any response body is discarded and only a failing status surfaces, as
     * an exception.
     */
    @GET("/v3/demo/deposit")
    suspend fun demoDeposit(@Query("amount") amount: String)

    /**
     * The method travels in the query string, while the form data goes in the multipart parts.
     */
    @POST("/v3/deposit/request")
    @Multipart
    suspend fun postDepositRequest(
        @Query("method") method: String,
        @Part parts: List<MultipartBody.Part>
    ): PostDepositRequestResponse

    @GET("/v3/deposit/result")
    suspend fun getDepositResult(
        @Query("id") id: String,
        @Query("type") type: String
    ): GetDepositResultResponse
}
