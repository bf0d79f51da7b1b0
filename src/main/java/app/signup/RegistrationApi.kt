/*
 * Retrofit declarations for the signup flow: per-step forms and their submission, identity
 * confirmation, registration completion, phone change and the current step result. Paths with a
 * leading slash resolve against the host root, while the others resolve relative to the base URL's
 * path.
 */
package app.signup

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

interface RegistrationApi {
    /**
     * With encoded true, step is inserted as given, so a step value containing slashes spans
     * several path segments.
     */
    @GET("v3/signup/{step}")
    suspend fun fetchStepForm(
        @Path("step", encoded = true) step: String
    ): RegistrationFormResponse

    @POST("v3/signup/identity-confirmation")
    suspend fun submitIdentityConfirmation(): RegistrationFormSubmitResponse

    @GET("v3/signup/identity-confirmation")
    suspend fun fetchIdentityConfirmation(): SumSubResponse

    /**
     * Returns nothing; success shows only as the absence of an exception.
     */
    @GET("v3/signup/registration-completion")
    suspend fun completeRegistration()

    @GET("/v3/signup/phone-change")
    suspend fun fetchPhoneChange(): FormResponse

    /**
     * Retrofit requires FormUrlEncoded for FieldMap; the map is sent as the request body.
     */
    @FormUrlEncoded
    @POST("v3/signup/{step}")
    suspend fun submitStep(
        @Path("step", encoded = true) step: String,
        @FieldMap fields: Map<String, String>
    ): RegistrationFormSubmitResponse

    @FormUrlEncoded
    @POST("/v3/signup/phone-change")
    suspend fun updatePhoneChange(@FieldMap fields: Map<String, String>)

    @GET("/v3/signup/step")
    suspend fun fetchStepResult(): RegistrationFormSubmitResult
}
