/*
 * Passes a filled password changing Form to the profile repository's submit call, suspends until
 * it returns, and hands back its SubmitPasswordChangingResult without change.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult

internal suspend fun ProfileRepository.passwordChangingFormSubmitter(form: Form): SubmitPasswordChangingResult {
    return submitPasswordChangingForm(form)
}
