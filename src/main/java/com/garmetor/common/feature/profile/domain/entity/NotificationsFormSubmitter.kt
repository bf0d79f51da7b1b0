/*
 * Sends a filled notifications Form through the profile repository's submit call, suspends until
 * it finishes, and returns its SubmitNotificationsResult directly.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SubmitNotificationsResult

internal suspend fun ProfileRepository.notificationsFormSubmitter(form: Form): SubmitNotificationsResult {
    return submitNotificationsForm(form)
}
