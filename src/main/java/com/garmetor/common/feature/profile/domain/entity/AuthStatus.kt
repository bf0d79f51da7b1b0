/*
 * Immutable flags for Google, SMS and email auth, plus phone and email verification state.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class AuthStatus(
    val google: Boolean,
    val sms: Boolean,
    val email: Boolean,
    val isPhoneVerified: Boolean,
    val isEmailVerified: Boolean,
)
