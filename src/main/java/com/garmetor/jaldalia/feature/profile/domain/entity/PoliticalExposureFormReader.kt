/*
 * Retrieves the political exposure Form from ProfileRepository, adding no logic of its own.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.form.domain.entity.Form

internal class PoliticalExposureFormReader(
    private val repository: ProfileRepository
) {

    suspend operator fun invoke(): Form {
        return repository.readPoliticalExposureForm()
    }
}
