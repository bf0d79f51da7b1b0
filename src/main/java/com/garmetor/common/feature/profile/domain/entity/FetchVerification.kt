/*
 * Suspending call that has the supplied profile repository fetch verification, and it returns
 * nothing once the repository call has finished.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.domain.entity.UserMode

internal suspend fun fetchVerification(
    profileRepository: ProfileRepository,
    registered: UserMode.Registered,
) {
    profileRepository.fetchVerification()
}
