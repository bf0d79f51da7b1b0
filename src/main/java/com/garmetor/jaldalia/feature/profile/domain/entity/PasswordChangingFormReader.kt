/*
 * Obtains the password-changing Form from ProfileRepository, with one delegating call per
 * invocation.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form

internal class PasswordChangingFormReader(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Form {
        return repository.readPasswordChangingForm()
    }
}
