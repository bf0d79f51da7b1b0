/*
 * Retrofit endpoints for the language settings: a form-encoded POST that saves the selected
 * language and a suspending GET for the list. Both pass the current locale code as the _lang query
 * parameter.
 */
package com.garmetor.common.app.data.locale.network

import com.garmetor.common.app.data.locale.network.entity.GetLocaleListResponse

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LocaleApi {

    @FormUrlEncoded
    @POST("/v3/settings/language-set")
    fun setSettingsLanguage(
        @Query("_lang") currentLocaleCode: String?,
        @Field("language") selectedLocaleCode: String?,
    ): Call<String?>?

    @GET("/v3/settings/language-list")
    suspend fun getLocaleList(
        @Query("_lang") currentLocaleCode: String?,
    ): GetLocaleListResponse
}
