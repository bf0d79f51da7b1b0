/*
 * Passes a filled identity verification Form to the profile repository's submit call, suspends
 * until it returns, and gives back its SubmitVerificationResult as is.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal suspend fun ProfileRepository.identityVerificationFormSubmitter(form: Form): SubmitVerificationResult {
    return submitIdentityVerificationForm(form)
}
