/*
 * Phone verification result with optional step counts and an untyped list.
 */
package app.auth.keys

data class PhoneVerification(
    val nextStep: String,
    val currentStep: Int?,
    val totalSteps: Int?,
    val registrationSteps: ArrayList<Any?>
) : AuthResult
