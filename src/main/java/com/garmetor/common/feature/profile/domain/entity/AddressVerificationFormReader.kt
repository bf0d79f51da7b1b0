/*
 * Suspends while the profile repository reads the address verification form, then returns that
 * Form as is.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form

internal suspend fun ProfileRepository.addressVerificationFormReader(): Form {
    return readAddressVerificationForm()
}
