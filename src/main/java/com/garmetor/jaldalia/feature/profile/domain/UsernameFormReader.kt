/*
 * Callable wrapper that reads the username form from ProfileRepository and returns the result as
 * is, null included.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form

internal class UsernameFormReader(
    private val repository: ProfileRepository,
) {

    suspend operator fun invoke(): Form? {
        return repository.readUsernameForm()
    }
}
