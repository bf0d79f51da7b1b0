/*
 * Declares the Retrofit endpoints for the signup flow. GET calls fetch a FormResponse describing a
 * form, and the matching form-encoded POST calls submit its filled values. Identifier, key and
 * attribution values go as query parameters, while @FieldMap carries the field values in the body.
 */
package app.signup

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.registration.data.entity.SignupFormSubmitResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SignupApi {
    /**
     * This path has no leading slash, so it and the POST below resolve against the base URL's
     * path, while the other paths start at the host root.
     */
    @GET("v3/signup-out/basic")
    suspend fun getBasicForm(
        @Query("identifier") identifier: String,
    ): FormResponse

    @FormUrlEncoded
    @POST("v3/signup-out/basic")
    suspend fun submitBasicSignup(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
        @Query("v") version: Int,
        @Query("is_new_registration") forceLongRegistration: Boolean?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("rtkclickid_app") rtkClickIdApp: String?,
        @Query("source") source: String?,
        @FieldMap fields: Map<String, String>,
    )

    @GET("/v3/signup-out")
    suspend fun getSignupForm(
        @Query("country") country: String?,
    ): FormResponse

    /**
     * This is the only submit that returns a parsed body; the other two POSTs give callers nothing
     * back.
     */
    @FormUrlEncoded
    @POST("/v3/signup-out")
    suspend fun submitSignup(
        @Query("source_request") sourceRequest: String?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("rtkclickid_app") rtkClickIdApp: String?,
        @Query("source") source: String?,
        @FieldMap fields: Map<String, String>,
    ): SignupFormSubmitResponse

    @GET("/v3/signup-out/email-change")
    suspend fun getEmailChangeForm(
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
    ): FormResponse

    @FormUrlEncoded
    @POST("/v3/signup-out/email-change")
    suspend fun submitEmailChange(
        @FieldMap fields: Map<String, String>,
        @Query("identifier") identifier: String,
        @Query("secureKey") secureKey: String?,
        @Query("action") action: String?,
        @Query("promo_code") promoCode: String?,
        @Query("uid") uid: String?,
        @Query("cid") cid: String?,
        @Query("rtkclickid_app") rtkClickIdApp: String?,
        @Query("source") source: String?,
    )
}
