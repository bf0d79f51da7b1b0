// Stand-in for the Facebook SDK core (com.facebook.android:facebook-core, an AAR that no registry here
// serves), a plain stand-in for a sign-in service: access tokens, the callback manager that takes
// the login screen's activity result, and Graph requests, which, with no Graph API to reach, answer
// with an error.
package com.facebook

import android.content.Intent
import android.os.Bundle
import org.json.JSONObject

open class FacebookException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(cause: Throwable?) : super(cause)
}

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

class AccessToken(val token: String, val applicationId: String, val userId: String) {
    companion object {
        @Volatile
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(accessToken: AccessToken?) {
            current = accessToken
        }
    }
}

object FacebookSdk {
    @Volatile
    private var autoInit = false

    @JvmStatic
    fun setAutoInitEnabled(flag: Boolean) {
        autoInit = flag
    }

    @JvmStatic
    fun getAutoInitEnabled(): Boolean = autoInit
}

/** Routes activity results to the callbacks registered under their request codes. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

class CallbackManagerImpl : CallbackManager {
    fun interface Callback {
        fun onActivityResult(resultCode: Int, data: Intent?): Boolean
    }

    private val callbacks = HashMap<Int, Callback>()

    fun registerCallback(requestCode: Int, callback: Callback) {
        callbacks[requestCode] = callback
    }

    fun unregisterCallback(requestCode: Int) {
        callbacks.remove(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean =
        callbacks[requestCode]?.onActivityResult(resultCode, data) ?: false
}

class FacebookRequestError(val errorCode: Int, val errorMessage: String?)

class GraphResponse(val jsonObject: JSONObject?, val error: FacebookRequestError?)

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    val parameters: Bundle?,
    val httpMethod: Any?,
) {
    /** With no Graph API to reach, every request fails. */
    fun executeAndWait(): GraphResponse =
        GraphResponse(null, FacebookRequestError(-1, "Graph API is not reachable: $graphPath"))
}
