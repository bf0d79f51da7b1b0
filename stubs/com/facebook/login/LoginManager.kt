// Stand-in for com.facebook.login (facebook-login, an AAR that no registry here serves), a plain
// stand-in for a sign-in service: logIn starts the login screen for a result under Facebook's login
// request code when given an activity; the result (an "access_token" extra with RESULT_OK, or a
// cancel) reaches the registered callback through the CallbackManager. Without an activity to show
// the screen, the login fails at once.
package com.facebook.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null
    private var permissions: Collection<String> = emptyList()

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>) {
        this.callback = callback
        (callbackManager as? CallbackManagerImpl)?.registerCallback(LOGIN_REQUEST_CODE) { resultCode, data ->
            onResult(resultCode, data)
            true
        }
    }

    fun unregisterCallback(callbackManager: CallbackManager?) {
        (callbackManager as? CallbackManagerImpl)?.unregisterCallback(LOGIN_REQUEST_CODE)
        callback = null
    }

    fun logIn(context: Context, permissions: Collection<String>?) {
        this.permissions = permissions.orEmpty()
        val activity = context as? Activity
        if (activity == null) {
            callback?.onError(FacebookException("Log in needs an Activity to show the login screen"))
            return
        }
        val intent = Intent(ACTION_LOGIN).setPackage(context.packageName)
            .putExtra("permissions", this.permissions.toTypedArray())
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE)
    }

    fun logIn(activity: Activity, permissions: Collection<String>?) = logIn(activity as Context, permissions)

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    private fun onResult(resultCode: Int, data: Intent?) {
        val target = callback ?: return
        val token = data?.getStringExtra("access_token")
        when {
            resultCode == Activity.RESULT_OK && token != null -> {
                val accessToken = AccessToken(token, data.getStringExtra("application_id").orEmpty(), data.getStringExtra("user_id").orEmpty())
                AccessToken.setCurrentAccessToken(accessToken)
                target.onSuccess(LoginResult(accessToken, permissions.toSet()))
            }
            resultCode == Activity.RESULT_CANCELED -> target.onCancel()
            else -> target.onError(FacebookException(data?.getStringExtra("error_message") ?: "Login failed"))
        }
    }

    companion object {
        const val LOGIN_REQUEST_CODE = 64206
        private const val ACTION_LOGIN = "com.facebook.LOGIN"
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
