/*
 * Runs only fetchVerification, the same call as FetchVerificationAction, through the model's
 * profileRepository.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

internal class FetchUserAndVerificationAction(
    private val model: ProfileModel,
) {

    suspend operator fun invoke() {
        model.profileRepository.fetchVerification()
    }
}
