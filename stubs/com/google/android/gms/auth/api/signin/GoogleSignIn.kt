// Stand-in for Google Sign-In (play-services-auth, an AAR that no registry here serves), a plain
// stand-in for a sign-in service: the client's sign-in intent opens the sign-in screen; its result
// intent carries the account ("idToken", "email", "givenName", "familyName", "photoUrl" extras) or
// a failure status ("googleSignInStatus", 12501 when the screen was closed).
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Options made by the Builder travel as extras on the client's sign-in intent, which targets the
 * app's own package rather than Play services. getSignedInAccountFromIntent turns the result
 * extras into an account task or an ApiException task.
 */
class GoogleSignInOptions private constructor(
    val serverClientId: String?,
    val requestsEmail: Boolean,
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var email = options.requestsEmail

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }
        fun requestEmail() = apply { email = true }
        fun build() = GoogleSignInOptions(serverClientId, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}

class GoogleSignInAccount internal constructor(
    val idToken: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?,
    val photoUrl: Uri?,
)

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).setPackage(context.packageName)
            .putExtra("serverClientId", options.serverClientId)
            .putExtra("requestEmail", options.requestsEmail)

    /**
     * Completes at once and clears nothing, unlike the real client, which signs the cached account
     * out.
     */
    fun signOut(): Task<Void?> = Tasks.forResult(null)

    internal companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

object GoogleSignIn {
    private const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val idToken = data?.getStringExtra("idToken")
        if (data == null || idToken == null) {
            val code = data?.getIntExtra("googleSignInStatus", SIGN_IN_CANCELLED) ?: SIGN_IN_CANCELLED
            return Tasks.forException(ApiException(Status(code)))
        }
        return Tasks.forResult(
            GoogleSignInAccount(
                idToken,
                data.getStringExtra("email"),
                data.getStringExtra("givenName"),
                data.getStringExtra("familyName"),
                data.getStringExtra("photoUrl")?.let(Uri::parse),
            ),
        )
    }
}
