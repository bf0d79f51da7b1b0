/*
 * Copies the auth status response's flags into AuthStatus, renaming the three auth-method flags to
 * google, sms and email.
 */
package com.garmetor.common.feature.profile.data.mapper

import com.garmetor.common.feature.profile.data.entity.AuthStatusListResponse
import com.garmetor.common.feature.profile.domain.entity.AuthStatus

fun AuthStatusListResponse.toDomainModel(): AuthStatus {
  return AuthStatus(
    google = this.isAuthGoogle,
    sms = this.isAuthSms,
    email = this.isAuthEmail,
    isPhoneVerified = this.isPhoneVerified,
    isEmailVerified = this.isEmailVerified,
  )
}
