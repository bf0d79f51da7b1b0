/*
 * Reaches the repository through ProfileModel rather than an injected repository, calls
 * fetchVerification and returns nothing.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

internal class FetchVerificationAction(
    private val model: ProfileModel,
) {

    suspend operator fun invoke() {
        model.profileRepository.fetchVerification()
    }
}
