/*
 * Returns the avatar File picked for change from the given state, or null if none.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import com.garmetor.common.feature.filepicker.entity.File

internal class AvatarImageForChange {
    suspend operator fun invoke(
        state: ProfileModel.State
    ): File? = state.avatarImageForChange
}
