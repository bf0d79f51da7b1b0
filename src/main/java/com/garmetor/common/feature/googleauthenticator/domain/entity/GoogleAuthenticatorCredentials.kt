/*
 * Holds a key and a QR value, and Immutable marks it as stable for Compose.
 */
package com.garmetor.common.feature.googleauthenticator.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class GoogleAuthenticatorCredentials(
    val key: String,
    val qr: String
)
