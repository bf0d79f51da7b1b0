/*
 * Submits a political exposure form through a ProfileRepository held as Any?, casting on each
 * invoke, so a null or non-repository receiver makes invoke throw.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitVerificationResult

internal class PoliticalExposureFormSubmitter(private val receiver: Any?) :
    suspend (Form) -> SubmitVerificationResult? {
    override suspend fun invoke(form: Form): SubmitVerificationResult? {
        return (receiver as ProfileRepository).submitPoliticalExposureForm(form)
    }
}
