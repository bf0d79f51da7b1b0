/*
 * Decodes which sign-in methods are enabled and whether phone and email are verified; JSON keys
 * match the property names.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthStatusListResponse(
    val isAuthGoogle: Boolean,
    val isAuthSms: Boolean,
    val isAuthEmail: Boolean,
    val isPhoneVerified: Boolean,
    val isEmailVerified: Boolean,
)
