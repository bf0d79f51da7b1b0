/*
 * Suspends while the profile repository reads the password changing form, then returns that Form
 * unchanged.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form

internal suspend fun ProfileRepository.passwordChangingFormReader(): Form {
    return readPasswordChangingForm()
}
