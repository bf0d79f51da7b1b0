package com.ixrevan.sns.internal.features.presentation.prooface.utils

import android.util.Log

/**
 * The log of the face liveness screens.
 */
object ProofaceLogger {
    fun log(message: String) {
        Log.d("Prooface", message)
    }
}
