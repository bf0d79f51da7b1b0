/*
 * Retrofit service that uploads a file as one multipart part, with its kind passed in the type
 * query parameter.
 */
package com.garmetor.common.feature.chats.data

import com.garmetor.common.feature.chats.data.entity.UploadImageResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatsApi {

  @Multipart
  @POST("/api/upload")
  suspend fun postUploadImage(
    @Query("type") type: String,
    @Part filePart: MultipartBody.Part,
  ): UploadImageResponse?
}
