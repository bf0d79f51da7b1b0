/*
 * Both helpers compute a secureKey from the session id's decimal string before calling the server.
 * The reply is then mapped either to a DynamicForm for adding an email or to an OTP verification
 * action for secure login.
 */
package app.auth.remote

import app.enummap.FormMapper
import app.auth.otp.OtpResponseMapper
import app.util3.StringUtils

internal suspend fun addEmailWithCode(access: AuthRepository, sessionId: Long): DynamicForm {
    val secureKey = StringUtils.fetchWithContinuation(sessionId.toString())
    val response = access.verificationApi.addEmail(sessionId, secureKey)
    return FormMapper.fromResponse(response)
}


internal suspend fun secureOtpLogin(access: AuthRepository, sessionId: Long): OtpVerificationAction {
    val secureKey = StringUtils.fetchWithContinuation(sessionId.toString())
    val response = access.repository.secureLogin(sessionId, secureKey)
    // The mapper receives the sessionId as well as the response.
    return OtpResponseMapper.mapLoginOtpResponse(
        response = response,
        sessionId = sessionId
    )
}
