/*
 * Fetches the identity verification Form by delegating to the injected ProfileRepository, adding
 * no logic of its own.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form

internal class IdentityVerificationFormReader(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Form {
        return repository.readIdentityVerificationForm()
    }
}
