/*
 * Starts a Facebook login that asks for the email read permission, then suspends until the SDK
 * callback reports back, and returns the token string wrapped in AccessToken. On success the
 * coroutine resumes with the SDK's token, on error it rethrows the FacebookException, and on
 * cancellation it stops waiting and logs out.
 */
package app.state3

import android.app.Activity
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.facebook.AccessToken as FacebookAccessToken

class FacebookSignIn(val activity: Activity) {
    suspend fun signIn(): AccessToken = run {
        LoginManager.getInstance().run {
            logInWithReadPermissions(activity, listOf("email"))
            suspendCancellableCoroutine<FacebookAccessToken> { continuation ->
                registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) = continuation.resume(result.accessToken)
                    override fun onCancel() {
                        // Cancelling makes signIn throw CancellationException and runs the logOut
                        // handler below.
                        continuation.cancel()
                    }
                    override fun onError(error: FacebookException) = continuation.resumeWithException(error)
                })
                continuation.invokeOnCancellation { LoginManager.getInstance().logOut() }
            }
        }
    }.let { AccessToken(it.token) }
}
