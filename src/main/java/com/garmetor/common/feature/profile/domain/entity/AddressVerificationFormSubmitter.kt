/*
 * Passes a filled address verification Form to the profile repository's submit call, suspends
 * until it returns, and hands back its SubmitVerificationResult unchanged.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal suspend fun ProfileRepository.addressVerificationFormSubmitter(form: Form): SubmitVerificationResult {
    return submitAddressVerificationForm(form)
}
