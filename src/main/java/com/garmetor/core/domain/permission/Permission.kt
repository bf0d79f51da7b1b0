/*
 * Maps each app permission to the Android permission strings it needs and defines the three
 * possible request outcomes.
 */
package com.garmetor.core.domain.permission

import android.Manifest
import android.annotation.SuppressLint

@SuppressLint("InlinedApi")
enum class Permission(val androidPermissions: List<String>) {
    Camera(listOf(Manifest.permission.CAMERA)),
    Notifications(listOf(Manifest.permission.POST_NOTIFICATIONS));

    enum class State {
        Granted,
        Denied,
        DeniedPermanently
    }
}
