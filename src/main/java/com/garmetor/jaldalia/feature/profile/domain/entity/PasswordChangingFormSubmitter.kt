/*
 * Hands a completed password-changing Form to ProfileRepository and returns its
 * SubmitPasswordChangingResult as the repository produced it.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitPasswordChangingResult

internal class PasswordChangingFormSubmitter(
    private val repository: ProfileRepository
) {

    /**
     * Each invocation makes exactly one repository submission call.
     */
    suspend operator fun invoke(form: Form): SubmitPasswordChangingResult {
        return repository.submitPasswordChangingForm(form)
    }
}
