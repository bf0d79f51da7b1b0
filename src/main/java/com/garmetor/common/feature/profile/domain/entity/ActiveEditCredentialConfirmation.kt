/*
 * Returns the edit credential confirmation held in the profile state, or null when the state holds
 * none.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileModel

import com.garmetor.common.feature.profile.domain.entity.EditCredentialConfirmation

internal fun activeEditCredentialConfirmation(state: ProfileModel.State): EditCredentialConfirmation? {
    return state.activeEditCredentialConfirmation
}
