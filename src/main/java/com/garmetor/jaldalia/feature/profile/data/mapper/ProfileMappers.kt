/*
 * Copies the server's authentication status into the domain AuthStatus field by field: the Google,
 * SMS and email sign-in flags plus the phone and email verification flags.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import com.garmetor.jaldalia.feature.profile.data.entity.AuthStatusListResponse
import com.garmetor.common.feature.profile.domain.entity.AuthStatus

internal fun AuthStatusListResponse.toDomainModel(): AuthStatus {
    return AuthStatus(
        isAuthGoogle = isAuthGoogle,
        isAuthSms = isAuthSms,
        isAuthEmail = isAuthEmail,
        isPhoneVerified = isPhoneVerified,
        isEmailVerified = isEmailVerified,
    )
}
