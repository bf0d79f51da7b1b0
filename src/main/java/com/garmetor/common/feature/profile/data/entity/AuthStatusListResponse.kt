/*
 * Serializable response of five boolean flags; none is nullable or defaulted, so decoding needs
 * every key present.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class AuthStatusListResponse(
	val isAuthGoogle: Boolean,
	val isAuthSms: Boolean,
	val isAuthEmail: Boolean,
	val isPhoneVerified: Boolean,
	val isEmailVerified: Boolean
)
