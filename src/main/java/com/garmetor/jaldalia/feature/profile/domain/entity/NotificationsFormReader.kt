/*
 * Loads the notifications settings Form from ProfileRepository and returns it without changing
 * anything.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form

internal class NotificationsFormReader(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Form {
        return repository.readNotificationsForm()
    }
}
