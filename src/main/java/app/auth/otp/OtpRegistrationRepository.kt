/*
 * Completes email registration by sending the user's code together with attribution values read
 * from preferences, then passes the outcome through unwrapResult for the caller.
 * verifyEmailRegistration turns every failure except coroutine cancellation into a Failure, then
 * maps a LOGIN_EXISTS API error to a success that carries ExistingAccount.value.
 * fetchPhoneRegistration goes through the OtpService instead and copies its step fields into a
 * PhoneVerification.
 */
package app.auth.otp

import app.auth.keys.EmailRegistration
import app.auth.keys.ExistingAccount
import app.auth.keys.PhoneVerification
import app.auth.keys.SuccessResult
import app.config4.ActionHost
import app.config4.AttributionKeys
import app.flow9.PreferenceStore
import app.result.Failure
import app.result.Success
import app.util.fetchWithContinuation
import app.util.unwrapResult
import com.garmetor.core.domain.entity.ApiError
import java.util.concurrent.CancellationException

class OtpRegistrationRepository(
    private val api: OtpApi,
    private val phoneSource: OtpService,
    runnerSource: PreferenceStore,
) {
    /**
     * The store is held as ActionHost, which PreferenceStore must implement for this assignment to
     * compile. readPreference is the only call made on it.
     */
    private val runner: ActionHost = runnerSource

    private fun defaultState(): String? = null


    /**
     * The return type is Any? because one success path carries a SuccessResult and the other
     * carries ExistingAccount.value. Whatever unwrapResult yields is returned.
     */
    suspend fun verifyEmailRegistration(code: String, profile: EmailRegistration): Any? {
        val attempt = try {
            val value = profile.value
            // The secureKey is derived from the identifier itself. A failure here is caught in the
            // same way as an API error.
            val key = value.fetchWithContinuation()
            // Any of these attribution values may be absent; a null is passed on as is.
            val action = runner.readPreference(AttributionKeys.regAction)
            val promoCode = runner.readPreference(AttributionKeys.promoCode)
            val uid = runner.readPreference(AttributionKeys.regUid)
            val cid = runner.readPreference(AttributionKeys.regCid)
            val rtk = runner.readPreference(AttributionKeys.regRtkClickIdApp)

            val response = api.verifyRegistrationEmail(
                code = code,
                identifier = value,
                secureKey = key,
                action = action,
                promoCode = promoCode,
                uid = uid,
                cid = cid,
                rtkClickId = rtk,
                source = "app_android",
            )
            // openLongForm is true only when registrationType equals "long" exactly. Any other
            // value, or a different letter case, gives false.
            val auth = response.result.auth
            val registrationType = response.result.registrationType
            Success(
                SuccessResult(
                    userId = auth.id,
                    token = auth.token,
                    expires = auth.expires,
                    secret = auth.secret,
                    nextStep = response.result.nextStep,
                    openLongForm = registrationType == "long",
                    openGoogle2f = response.result.openGoogle2f
                )
            )
        } catch (error: Throwable) {
            // Catching Throwable also catches cancellation, which is why cancellation is checked
            // and rethrown below.
            Failure(error)
        }

        if (attempt is Failure) {
            val error = attempt.error
            // Rethrowing keeps cancellation working. If it were wrapped in a Failure, the caller
            // would carry on after its coroutine was cancelled.
            if (error is CancellationException) throw error
        }

        // An already registered login counts as success
        val result = if (attempt is Failure) {
            val error = attempt.error
            // For example, an ApiError with code "LOGIN_EXISTS" becomes
            // Success(ExistingAccount.value). An ApiError with any other code, or any other error
            // type, stays the original Failure.
            if (error is ApiError && error.code == "LOGIN_EXISTS") Success(ExistingAccount.value) else attempt
        } else {
            attempt
        }
        return unwrapResult(result)
    }

    suspend fun fetchPhoneRegistration(): PhoneVerification {
        // Unlike the email path, this uses phoneSource rather than api and catches nothing, so any
        // exception from skipSignupPhone reaches the caller.
        val response = phoneSource.skipSignupPhone()
        // The step fields are copied unchanged, except registrationSteps, which first goes through
        // a conversion.
        return PhoneVerification(
            nextStep = response.result.nextStep,
            currentStep = response.result.currentStep,
            steps = response.result.steps,
            registrationSteps = s70.d0_2.C(response.result.registrationSteps)
        )
    }
}
