/*
 * Reads the username form by casting the Any? receiver to ProfileRepository on each invoke.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form

internal class UsernameFormReader(private val receiver: Any?) : suspend () -> Form? {
    override suspend fun invoke(): Form? {
        return (receiver as ProfileRepository).readUsernameForm()
    }
}
