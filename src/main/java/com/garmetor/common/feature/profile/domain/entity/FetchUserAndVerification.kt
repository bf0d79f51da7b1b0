/*
 * Asks the given profile repository to fetch verification and suspends until that call completes,
 * so the caller gets no value back.
 */
package com.garmetor.common.feature.profile.domain.entity

import com.garmetor.common.feature.profile.domain.ProfileRepository

import com.garmetor.common.domain.entity.UserMode

internal suspend fun fetchUserAndVerification(
    profileRepository: ProfileRepository,
    registered: UserMode.Registered,
) {
    profileRepository.fetchVerification()
}
