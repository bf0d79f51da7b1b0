/*
 * Declares the Retrofit endpoints used before the user is authenticated: the initial signup form,
 * the basic registration form and the email change form. Later calls are keyed by an identifier
 * plus an optional secureKey query. Submissions carry the action, promo_code, uid, cid and source
 * values as query parameters alongside URL-encoded form fields.
 */
package com.garmetor.common.feature.registration.data

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.registration.data.entity.SignupFormSubmitResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UnauthorizedRegistrationApi {

    @GET("/v3/signup-out")
    suspend fun getSignupForm(@Query("country") country: String?): FormResponse

    /**
     * Retrofit leaves out any query parameter whose argument is null, so only the values that are
     * present appear in the URL.
     */
    @FormUrlEncoded
    @POST("/v3/signup-out")
    suspend fun submitSignupForm(
        @Query("source_request") sourceRequest: String?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("source") source: String?,
        @FieldMap fields: Map<String, String?>,
    ): SignupFormSubmitResponse

    @GET("v3/signup-out/basic")
    suspend fun getBasicRegistrationForm(@Query("identifier") identifier: String): FormResponse

    /**
     * The Kotlin parameter forceLongRegistration is sent under the query name is_new_registration,
     * and version goes out as the v parameter. The call returns nothing, so success shows only as
     * the call not throwing.
     */
    @FormUrlEncoded
    @POST("v3/signup-out/basic")
    suspend fun submitBasicRegistrationForm(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
        @Query("v") version: Int,
        @Query("is_new_registration") forceLongRegistration: Boolean?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("source") source: String?,
        @FieldMap fields: Map<String, String?>,
    )

    @GET("/v3/signup-out/email-change")
    suspend fun getChangeEmailForm(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/signup-out/email-change")
    suspend fun submitChangeEmailForm(
        @FieldMap fields: Map<String, String?>,
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("source") source: String?,
    )

}
