/*
 * Bundles the credentials from a successful sign-in: numeric id, access token, expiry text and
 * secret.
 */
package com.garmetor.common.feature.auth.domain.entity

import com.garmetor.core.domain.entity.AccessToken

data class AuthCredentials(
    val id: Long,
    val token: AccessToken,
    val expiresAt: String,
    val secret: String,
)
