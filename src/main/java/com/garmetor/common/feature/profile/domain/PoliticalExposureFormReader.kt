/*
 * Reads the political exposure form by casting the Any? receiver to ProfileRepository on every
 * invoke.
 */
package com.garmetor.common.feature.profile.domain

import com.garmetor.common.feature.form.domain.entity.Form

internal class PoliticalExposureFormReader(private val receiver: Any?) : suspend () -> Form? {
    override suspend fun invoke(): Form? {
        return (receiver as ProfileRepository).readPoliticalExposureForm()
    }
}
