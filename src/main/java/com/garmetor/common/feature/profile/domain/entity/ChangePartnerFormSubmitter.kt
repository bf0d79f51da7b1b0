/*
 * Sends a filled change partner Form through the profile repository's submit call, suspends until
 * it finishes, and returns its SubmitChangePartnerResult directly.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult

internal suspend fun ProfileRepository.changePartnerFormSubmitter(form: Form): SubmitChangePartnerResult {
    return submitChangePartnerForm(form)
}
