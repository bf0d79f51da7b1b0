/*
 * Models a user's verification state as a tree of immutable values: a Status for each check, a
 * personal verification that takes one of two shapes, and nullable statuses for checks that may
 * not apply. Status separates the Applied states, which carry an optional application date, from
 * NotSent. mainDataVerified is derived once, at construction, from the email, phone and personal
 * statuses.
 */
package com.garmetor.common.feature.profile.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDate

@Immutable
data class Verification(
    val emailStatus: Verification.Status,
    val phoneStatus: Verification.Status,
    val riskAcceptanceStatus: Verification.Status,
    val personal: Verification.PersonalVerification,
    val euQuestionnaireStatus: Verification.Status,
    val islamicAccountStatus: Verification.Status?,
    val politicallyExposedPersonStatus: Verification.Status?,
    val partnerChangeStatus: Verification.Status?,
    val islamicAccountTermsUrl: UrlPath?,
    val isFinancialAltAuthEnabled: Boolean,
) {

    @Immutable
    sealed interface PersonalVerification {
        @Immutable
        data class WithSumsub(val status: Status) : PersonalVerification

        @Immutable
        data class WithoutSumsub(
            val address: Status,
            val identity: Status,
        ) : PersonalVerification
    }

    @Immutable
    sealed interface Status {
        @Immutable
        sealed interface Applied : Status {
            val applicationDate: LocalDate?
        }

        @Immutable
        data class Verified(override val applicationDate: LocalDate?) : Applied

        @Immutable
        data class Rejected(override val applicationDate: LocalDate?) : Applied

        @Immutable
        data class InProcess(override val applicationDate: LocalDate?) : Applied

        @Immutable
        data object NotSent : Status
    }

    /**
     * True only when email, phone and every personal status are Verified; for example,
     * WithoutSumsub with address Verified but identity InProcess gives false. It is declared in
     * the body, so it is left out of equals and toString, but copy recomputes it.
     */
    val mainDataVerified: Boolean = with(this) {
        emailStatus is Verification.Status.Verified &&
            phoneStatus is Verification.Status.Verified &&
            when (personal) {
                is Verification.PersonalVerification.WithSumsub -> personal.status is Verification.Status.Verified
                is Verification.PersonalVerification.WithoutSumsub -> {
                    personal.address is Verification.Status.Verified
                        && personal.identity is Verification.Status.Verified
                }
            }
    }
}
