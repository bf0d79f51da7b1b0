/*
 * Fetches the password-recovery confirmation form for a token, sending a secureKey computed from
 * the session id's decimal string, and maps the reply into a DynamicForm.
 */
package app.auth.remote

import app.enummap.FormMapper
import app.util3.StringUtils

internal suspend fun confirmPasswordRecoveryWithToken(
    access: AuthRepository,
    token: String,
    sessionId: Long
): DynamicForm {
    val secureKey = StringUtils.fetchWithContinuation(sessionId.toString())
    val response = access.repository.confirmPasswordRecoveryForm(token, secureKey)
    return FormMapper.fromResponse(response)
}
