/*
 * Submits the username form through a ProfileRepository held as Any?, so a null or non-repository
 * receiver makes invoke throw.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form
import com.garmetor.common.feature.profile.domain.entity.SetUsernameResult

internal class UsernameFormSubmitter(private val receiver: Any?) :
    suspend (Form) -> SetUsernameResult? {
    override suspend fun invoke(form: Form): SetUsernameResult? {
        return (receiver as ProfileRepository).submitUsernameForm(form)
    }
}
