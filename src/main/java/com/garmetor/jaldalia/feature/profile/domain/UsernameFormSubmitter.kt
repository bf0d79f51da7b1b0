/*
 * Callable wrapper that submits a filled username form to ProfileRepository and returns its
 * SetUsernameResult unchanged, null included.
 */
package com.garmetor.jaldalia.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult

internal class UsernameFormSubmitter(
    private val repository: ProfileRepository,
) {

    suspend operator fun invoke(form: Form): SetUsernameResult? {
        return repository.submitUsernameForm(form)
    }
}
