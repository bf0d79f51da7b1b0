/*
 * Sends the form's email to the auth repository's prefs along with the timestamp and a value
 * derived from it, then returns a result carrying that same timestamp.
 */
package app.auth.remote

import app.auth5.EmailFormResult
import app.enummap.FormMapper
import app.form3.Attribute
import app.form3.Form
import app.util3.StringUtils

class TokenExpiryUpdater(
    private val timestamp: Long,
    private val context: AuthRepository,
    private val account: Form
) {

    suspend fun update(): EmailFormResult {
        val email =
            FormMapper.getValueAsString(account, Attribute.Email) ?: ""

        context.prefs.submitAddEmail(
            email,
            timestamp,
            StringUtils.fetchWithContinuation(timestamp.toString())
        )
        return EmailFormResult(timestamp)
    }
}
