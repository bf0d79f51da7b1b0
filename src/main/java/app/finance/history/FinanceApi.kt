/*
 * Declares the Retrofit endpoints for verification document uploads and for reading, adding and
 * deleting user wallets. Each suspend function makes one HTTP request when called from a
 * coroutine. The add-wallet path serves both the form description (GET) and its submission (POST).
 */
package app.finance.history

import com.garmetor.common.feature.finances.data.entity.UploadDocumentInfoResponse
import com.garmetor.common.feature.finances.data.entity.WalletsResponse
import com.garmetor.common.feature.form.data.entity.FormResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface FinanceApi {

    @GET("/v3/verification/upload-document-info")
    suspend fun getUploadDocumentInfo(
        @Query("type") type: String,
    ): UploadDocumentInfoResponse

    /**
     * The file travels as one multipart part, while type and walletId go in the query string. Unit
     * as the return type means no response body is parsed.
     */
    @POST("/v3/verification/upload-document")
    @Multipart
    suspend fun uploadDocument(
        @Query("type") type: String,
        @Query("ext") walletId: String,
        @Part filePart: MultipartBody.Part
    )

    @GET("/v3/finance/add-wallet")
    suspend fun getAddWalletForm(
        @Query("method") method: String,
    ): FormResponse

    /**
     * Each map entry becomes one url-encoded form field, and method still goes in the query
     * string.
     */
    @FormUrlEncoded
    @POST("/v3/finance/add-wallet")
    suspend fun addWallet(
        @Query("method") method: String,
        @FieldMap fields: Map<String, String>,
    )

    /**
     * Retrofit leaves a null method out of the query entirely.
     */
    @GET("/v3/finance/wallets-user")
    suspend fun getWallets(
        @Query("method") method: String?
    ): WalletsResponse

    @FormUrlEncoded
    @POST("/v3/finance/delete-wallets")
    suspend fun deleteWallets(
        @Field("id") id: String,
    )

}
