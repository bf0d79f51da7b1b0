package com.garmetor.common.app.component.launcher

import android.os.Looper
import timber.log.Timber

/**
 * False on threads without a looper, since myLooper() is then null.
 */
private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

// Logs the message instead of throwing when the check fails.
private inline fun requireOrLog(check: Boolean, lazyMessage: () -> String) {
  if (!check) {
    Timber.e(lazyMessage())
  }
}
