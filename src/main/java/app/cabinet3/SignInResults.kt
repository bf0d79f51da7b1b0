package app.cabinet3

import android.app.Activity
import android.content.Intent
import com.garmetor.common.feature.auth.domain.authenticator.LoginProviderAdapter
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands an activity result to the sign-in providers. Callbacks registered with the Facebook
 * callback manager take priority; its static registry is consulted only when none matches.
 */
internal fun onSignInActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    LoginProviderAdapter.facebookCallbackManager.onActivityResult(requestCode, resultCode, intent)
    // Result of the Google sign-in screen
    if (requestCode == 51768) {
        emitGoogleSignInResult(LoginProviderAdapter.intentChannel, resultCode, intent)
    }
}

/**
 * Passes the Google sign-in screen's result to the collector: a successful result
 * (Activity.RESULT_OK) with data is passed on raw for the collector to parse; otherwise the sign-in
 * error is read from the intent.
 */
private fun emitGoogleSignInResult(results: MutableSharedFlow<Result<Intent>>, resultCode: Int, intent: Intent?) {
    if (resultCode == Activity.RESULT_OK && intent != null) {
        results.tryEmit(Result.success(intent))
        return
    }
    try {
        GoogleSignIn.getSignedInAccountFromIntent(intent).getResult(ApiException::class.java)
    } catch (e: ApiException) {
        // 12501: the user closed the sign-in screen. The message stays null when the intent, its
        // extras or the status extra is missing.
        val error = if (e.status.statusCode == 12501) {
            AuthorizationCanceled("Google auth activity was dismissed")
        } else {
            RuntimeException(intent?.extras?.get("googleSignInStatus")?.toString())
        }
        results.tryEmit(Result.failure(error))
    }
}
