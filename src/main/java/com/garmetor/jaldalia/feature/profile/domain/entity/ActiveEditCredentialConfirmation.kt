/*
 * Reads the pending edit-credential confirmation straight from a ProfileModel.State snapshot,
 * returning null when that state holds none.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmation

internal class ActiveEditCredentialConfirmation {
    suspend operator fun invoke(
        state: ProfileModel.State
    ): EditCredentialConfirmation? = state.activeEditCredentialConfirmation
}
