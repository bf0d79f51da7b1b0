/*
 * Retrofit suspend endpoints for wallets and document verification: reading the add-wallet form
 * and the wallet list, posting a filled form, deleting a wallet by id and uploading a document.
 * The write calls declare no return type, so callers get no response body from them.
 */
package com.garmetor.common.feature.finances.data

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

interface WalletsApi {

    @GET("/v3/finance/add-wallet")
    suspend fun getAddWalletForm(@Query("method") method: String): FormResponse

    @GET("/v3/finance/wallets-user")
    suspend fun getWallets(): WalletsResponse

    @GET("/v3/verification/upload-document-info")
    suspend fun getUploadDocumentInfo(@Query("type") type: String): UploadDocumentInfoResponse

    @FormUrlEncoded
    @POST("/v3/finance/add-wallet")
    suspend fun postAddWallet(@Query("method") method: String, @FieldMap fields: Map<String, String>)

    @FormUrlEncoded
    @POST("/v3/finance/delete-wallets")
    suspend fun removeWallet(@Field("id") id: String)

    /**
     * Multipart request: type and walletId go in the URL query, the latter under the key ext, and
     * filePart is the body.
     */
    @Multipart
    @POST("/v3/verification/upload-document")
    suspend fun uploadDocument(
        @Query("type") type: String,
        @Query("ext") walletId: String,
        @Part filePart: MultipartBody.Part
    )
}
