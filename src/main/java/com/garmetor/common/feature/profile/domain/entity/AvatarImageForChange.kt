/*
 * Returns the avatar image file held in profile state for changing, or null when none is set.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileModel

import com.garmetor.common.feature.filepicker.entity.File

internal fun avatarImageForChange(state: ProfileModel.State): File? {
    return state.avatarImageForChange
}
