/*
 * Holds a Google ID token and the optional profile fields read at sign-in.
 */
package com.garmetor.common.feature.auth.domain.authenticator

import android.net.Uri

data class GoogleAccount(
        val token: String,
        val firstName: String?,
        val lastName: String?,
        val photoUrl: Uri?,
        val email: String?,
)
