package com.garmetor.common.feature.auth.domain.authenticator

import android.content.Intent
import com.facebook.CallbackManager
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands the sign-in providers' activity results from the activity to the authenticators: the
 * activity passes every result to facebookCallbackManager, and publishes the Google sign-in
 * screen's result (request code 51768) on intentChannel, a failure as a failed Result.
 */
object LoginProviderAdapter {
    val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()

    val intentChannel = MutableSharedFlow<Result<Intent>>(extraBufferCapacity = 1)
}
