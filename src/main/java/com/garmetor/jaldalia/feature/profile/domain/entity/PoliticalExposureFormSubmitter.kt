/*
 * Submits a filled political exposure Form through ProfileRepository and returns a
 * SubmitVerificationResult.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal class PoliticalExposureFormSubmitter(
    private val repository: ProfileRepository
) {

    /**
     * Uses the same result type as the address and identity verification submissions.
     */
    suspend operator fun invoke(form: Form): SubmitVerificationResult {
        return repository.submitPoliticalExposureForm(form)
    }
}
