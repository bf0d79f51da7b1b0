/*
 * Holds a user's verification state, with one Status per check: NotSent, or an Applied stage
 * (InProcess, Verified or Rejected) that carries an optional application date. Personal checks
 * come as one combined status or as separate address and identity statuses. The last four checks
 * and the terms URL may be null.
 */
package com.garmetor.jaldalia.feature.profile.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath
import java.time.LocalDate

@Immutable
data class Verification(
    val emailStatus: Status,
    val phoneStatus: Status,
    val riskAcceptanceStatus: Status,
    val personal: PersonalVerification,
    val euQuestionnaireStatus: Status,
    val islamicAccountStatus: Status?,
    val politicallyExposedPersonStatus: Status?,
    val partnerChangeStatus: Status?,
    val islamicAccountTermsUrl: UrlPath?
) {

    /**
     * True only when email, phone and every personal status are Verified. For example, address
     * Verified with identity InProcess gives false. Risk acceptance, the questionnaire and the
     * nullable checks do not count.
     */
    val mainDataVerified = emailStatus is Status.Verified && phoneStatus is Status.Verified &&
        when (personal) {
            is PersonalVerification.WithSumsub -> personal.status is Status.Verified
            is PersonalVerification.WithoutSumsub -> personal.address is Status.Verified &&
                personal.identity is Status.Verified
        }

    @Immutable
    sealed interface Status {
        @Immutable
        sealed interface Applied : Status {
            val applicationDate: LocalDate?
        }

        @Immutable
        data object NotSent : Status

        @Immutable
        data class InProcess(override val applicationDate: LocalDate?) : Applied

        @Immutable
        data class Verified(override val applicationDate: LocalDate?) : Applied

        @Immutable
        data class Rejected(override val applicationDate: LocalDate?) : Applied
    }

    @Immutable
    sealed interface PersonalVerification {
        @Immutable
        data class WithoutSumsub(val address: Status, val identity: Status) : PersonalVerification

        @Immutable
        data class WithSumsub(val status: Status) : PersonalVerification
    }

}
