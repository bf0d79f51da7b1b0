/*
 * Sends a filled address verification Form to ProfileRepository and hands back its result
 * unchanged; any exception from the repository call propagates.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal class AddressVerificationFormSubmitter(
    private val repository: ProfileRepository
) {

    /**
     * SubmitVerificationResult is also what the identity and political exposure submitters return.
     */
    suspend operator fun invoke(form: Form): SubmitVerificationResult {
        return repository.submitAddressVerificationForm(form)
    }
}
