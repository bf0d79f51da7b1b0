/*
 * Forwards an edited notifications Form to ProfileRepository and returns its
 * SubmitNotificationsResult unchanged.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult

internal class NotificationsFormSubmitter(
    private val repository: ProfileRepository
) {
    /**
     * Callers receive the repository outcome directly, because nothing here maps, retries or
     * catches errors.
     */
    suspend operator fun invoke(
        form: Form
    ): SubmitNotificationsResult {
        return repository.submitNotificationsForm(form)
    }
}
