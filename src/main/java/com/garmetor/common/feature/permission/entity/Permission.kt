/*
 * Permissions the app can ask for, each holding the Manifest string used both to request it and to
 * match system callbacks back to an entry.
 */
package com.garmetor.common.feature.permission.entity

import android.Manifest
import android.annotation.SuppressLint

@SuppressLint("InlinedApi")
enum class Permission(
    val androidName: String,
) {
    Camera(
        androidName = Manifest.permission.CAMERA,
    ),
    Notifications(
        androidName = Manifest.permission.POST_NOTIFICATIONS,
    ),
    WriteExternalStorage(
        androidName = Manifest.permission.WRITE_EXTERNAL_STORAGE,
    );

    enum class State {
        Granted,
        Denied,
        DeniedPermanently,
    }
}
