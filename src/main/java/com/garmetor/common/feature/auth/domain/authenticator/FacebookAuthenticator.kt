/*
 * Runs Facebook login through the SDK's LoginManager and turns its callback into a suspending
 * call. The call returns the token string wrapped in the local AccessToken value class.
 * authWithFacebook starts login with the email permission, then waits on a callback registered on
 * LoginProviderAdapter's shared callback manager, so it resumes only when that manager delivers a
 * result. facebookAvatarUrl separately asks the Graph API for the current user's picture URL.
 */
package com.garmetor.common.feature.auth.domain.authenticator

import android.app.Activity
import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled
import com.garmetor.core.domain.di.ForegroundScope
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.scope.ActivityContext
import com.garmetor.lib.annotation.SingleIn
import kotlinx.coroutines.suspendCancellableCoroutine
import me.tatarka.inject.annotations.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@SingleIn(ForegroundScope::class)
class FacebookAuthenticator @Inject constructor(
    @ActivityContext private val context: Activity,
) {
    companion object {
        /**
         * Turns on SDK auto-initialization.
         */
        fun initSdk() {
            FacebookSdk.setAutoInitEnabled(true)
        }
    }

    suspend fun authWithFacebook(): AccessToken {
        val loginManager = LoginManager.getInstance()
        val permissions = listOf("email")
        // Only starts the login; the outcome arrives later through the registered callback, not
        // from this call.
        loginManager.logIn(context, permissions)
        return AccessToken(awaitFacebookAuth(loginManager).token)
    }

    private suspend fun awaitFacebookAuth(loginManager: LoginManager): com.facebook.AccessToken {
        // Each branch checks isActive, so a callback after cancellation does nothing. A dismissal
        // becomes AuthorizationCanceled and an SDK error is passed on unchanged.
        return suspendCancellableCoroutine { continuation ->
            val callback = object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    if (continuation.isActive) {
                        continuation.resume(result.accessToken)
                    }
                }

                override fun onCancel() {
                    if (continuation.isActive) {
                        continuation.resumeWithException(AuthorizationCanceled("Facebook auth was dismissed"))
                    }
                }

                override fun onError(error: FacebookException) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(error)
                    }
                }
            }
            loginManager.registerCallback(LoginProviderAdapter.facebookCallbackManager, callback)
            // On cancellation the callback is removed from the shared manager, so it cannot resume
            // a cancelled continuation.
            continuation.invokeOnCancellation { loginManager.unregisterCallback(LoginProviderAdapter.facebookCallbackManager) }
        }
    }

    /**
     * executeAndWait blocks the calling thread until the response arrives. Returns null when the
     * response has an error or no JSON body.
     */
    fun facebookAvatarUrl(): UrlPath? {
        val accessToken = com.facebook.AccessToken.getCurrentAccessToken()
        // Requests only the picture field, sized 150 by 150.
        val parameters = Bundle().apply { putString("fields", "picture.width(150).height(150)") }
        val request = GraphRequest(accessToken, "/me/", parameters, null)
        val response = request.executeAndWait()
        // Follows picture, then data, then url, and wraps the string in UrlPath.
        val url = if (response.error == null && response.jsonObject != null) {
            response.jsonObject
                ?.getJSONObject("picture")
                ?.getJSONObject("data")
                ?.getString("url")
                ?.let(::UrlPath)
        } else {
            null
        }
        return url
    }

    /**
     * Holds the raw token string, kept apart from com.facebook.AccessToken.
     */
    @JvmInline
    value class AccessToken(val value: String)
}
