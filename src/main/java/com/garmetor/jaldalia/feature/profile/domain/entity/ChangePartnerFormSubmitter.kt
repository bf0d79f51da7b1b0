/*
 * Passes a completed change-partner Form to ProfileRepository and returns its
 * SubmitChangePartnerResult as is.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitChangePartnerResult

internal class ChangePartnerFormSubmitter(
    private val repository: ProfileRepository
) {

    /**
     * No validation happens here, so the form must already be ready for the repository.
     */
    suspend operator fun invoke(
        form: Form
    ): SubmitChangePartnerResult {
        return repository.submitChangePartnerForm(form)
    }
}
