/*
 * Signs in with Google from an activity and returns the account's ID token and profile fields. The
 * options ask for an ID token and email, and the sign-in intent is launched. The code then
 * suspends on the first result from LoginProviderAdapter.intentChannel, which getOrThrow unwraps
 * or rethrows, and awaits the Task built from that intent.
 */
package com.garmetor.common.feature.auth.domain.authenticator

import android.app.Activity

import com.google.android.gms.auth.api.signin.GoogleSignInOptions

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

import com.google.android.gms.auth.api.signin.GoogleSignIn as GmsGoogleSignIn

class GoogleAuthenticator(val activity: Activity) {
    suspend fun authWithGoogle(): GoogleAccount = run {
        GoogleSignInOptions.DEFAULT_SIGN_IN.run {
            GoogleSignInOptions.Builder(this).run {
                requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                requestEmail()
                build()
            }
        }.run {
            GmsGoogleSignIn.getClient(activity, this)
        }.run {
            activity.startActivityForResult(signInIntent, 51768)
            // The activity result for this request code is published on LoginProviderAdapter.intentChannel
            LoginProviderAdapter.intentChannel.first().getOrThrow()
        }.run {
            GmsGoogleSignIn.getSignedInAccountFromIntent(this).await()
        }.run {
            // A null ID token fails the sign-in with IllegalStateException, while a null name,
            // photo or email stays null.
            GoogleAccount(
                    idToken ?: error("Missing Google account id token"),
                    givenName,
                    familyName,
                    photoUrl,
                    email,
            )
        }
    }
}
