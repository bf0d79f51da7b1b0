/*
 * Declares the Retrofit endpoints for the signup steps that run with an authorized client: phone
 * change, resuming, loading and submitting a named step, identity confirmation and completion.
 * Step names are spliced into the path unencoded, and form submissions send their fields as
 * URL-encoded bodies.
 */
package com.garmetor.common.feature.registration.data

import com.garmetor.common.feature.form.data.entity.FormResponse
import com.garmetor.common.feature.registration.data.entity.RegistrationFormResponse
import com.garmetor.common.feature.registration.data.entity.RegistrationFormSubmitResponse
import com.garmetor.common.feature.registration.data.entity.RegistrationFormSubmitResult
import com.garmetor.common.feature.registration.data.entity.SumSubResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthorizedRegistrationApi {

    @GET("/v3/signup/phone-change")
    suspend fun getChangePhoneForm(): FormResponse

    @FormUrlEncoded
    @POST("/v3/signup/phone-change")
    suspend fun submitChangePhoneForm(@FieldMap fields: Map<String, String?>)

    @GET("/v3/signup/step")
    suspend fun resumeRegistration(): RegistrationFormSubmitResult

    /**
     * With encoded = true, the step text goes into the path as is, so a value that contains
     * slashes keeps them as path separators. Paths without a leading slash resolve against the
     * base URL's path, unlike those that start with one.
     */
    @GET("v3/signup/{step}")
    suspend fun getRegistrationForm(@Path(value = "step", encoded = true) step: String): RegistrationFormResponse

    @FormUrlEncoded
    @POST("v3/signup/{step}")
    suspend fun submitRegistrationForm(
        @Path(value = "step", encoded = true) step: String,
        @FieldMap fields: Map<String, String?>,
    ): RegistrationFormSubmitResponse

    @GET("v3/signup/identity-confirmation")
    suspend fun getSumSubToken(): SumSubResponse

    @POST("v3/signup/identity-confirmation")
    suspend fun submitSumSubForm(): RegistrationFormSubmitResponse

    @GET("v3/signup/registration-completion")
    suspend fun submitRegistration()

}
