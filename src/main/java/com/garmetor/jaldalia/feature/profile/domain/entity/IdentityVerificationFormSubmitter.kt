/*
 * Submits a filled identity verification Form through ProfileRepository and returns its
 * verification result unchanged.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal class IdentityVerificationFormSubmitter(
    private val repository: ProfileRepository
) {

    /**
     * Exceptions from the repository are not caught, so callers must handle any failures
     * themselves.
     */
    suspend operator fun invoke(form: Form): SubmitVerificationResult {
        return repository.submitIdentityVerificationForm(form)
    }
}
