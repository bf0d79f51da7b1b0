/*
 * Builds the list of verification banners shown on a profile: an EU questionnaire banner first,
 * then a general Verified banner, then one banner for each rejected check. The private helper
 * flattens a Verification into one status per check type, and the public function filters it.
 * closedBanners hides the Verified and rejected banners but never the EU questionnaire one.
 */
package com.garmetor.common.feature.profile.domain.mapper

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.domain.entity.Verification.Status
import com.garmetor.common.feature.profile.domain.entity.VerificationBanner

/**
 * With Sumsub, Identity and Address both take the one shared Sumsub status; without it, each takes
 * its own field.
 */
private fun Verification.toBannerVerificationStatus(): Map<VerificationBanner.Type, Status> {
    return buildMap {
        put(VerificationBanner.Type.Email, emailStatus)
        put(VerificationBanner.Type.Phone, phoneStatus)
        put(
            VerificationBanner.Type.Identity,
            when (personal) {
                is Verification.PersonalVerification.WithSumsub -> personal.status
                is Verification.PersonalVerification.WithoutSumsub -> personal.identity
            }
        )
        put(
            VerificationBanner.Type.Address,
            when (personal) {
                is Verification.PersonalVerification.WithSumsub -> personal.status
                is Verification.PersonalVerification.WithoutSumsub -> personal.address
            }
        )
    }
}

fun toVerificationBanners(
    isEu: Boolean,
    isVerified: Boolean,
    verification: Verification,
    closedBanners: List<VerificationBanner.Type>,
): List<VerificationBanner> = buildList {
    if (isEu && verification.euQuestionnaireStatus is Status.NotSent) {
        add(
            VerificationBanner(
                status = Status.NotSent,
                type = VerificationBanner.Type.EuQuestionnaire
            )
        )
    }
    // Shown only if the user has not closed it and neither verification flag is set.
    if (VerificationBanner.Type.Verified !in closedBanners) {
        if (!isVerified && !verification.mainDataVerified) {
            add(
                VerificationBanner(
                    status = Status.NotSent,
                    type = VerificationBanner.Type.Verified
                )
            )
        }
    }
    // buildMap keeps insertion order, so rejected banners come out as Email, Phone, Identity,
    // Address. If the Sumsub status is Rejected, both Identity and Address banners are added.
    verification.toBannerVerificationStatus().forEach { (type, status) ->
        if (status is Status.Rejected && type !in closedBanners) {
            add(VerificationBanner(status, type))
        }
    }
}
