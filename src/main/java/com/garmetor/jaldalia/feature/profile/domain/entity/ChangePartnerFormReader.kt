/*
 * Loads the change-partner Form from ProfileRepository through a thin suspend wrapper that callers
 * invoke like a function.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form

internal class ChangePartnerFormReader(
    private val repository: ProfileRepository,
) {

    suspend operator fun invoke(): Form {
        return repository.readChangePartnerForm()
    }
}
