/*
 * Holds a profile's verification state for Compose UI: domain statuses for email, phone, personal
 * data, risk acceptance and questionnaire, plus optional application statuses.
 */
package com.garmetor.common.feature.profile.ui.screen.profile.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.profile.domain.entity.Verification
import ru.evlarex.resources.TextRef

@Immutable
data class PersonalDataConfirmation(
    val email: Verification.Status,
    val phone: Verification.Status,
    val personal: Verification.PersonalVerification,
    val riskAcceptance: Verification.Status,
    val questionnaire: Verification.Status,
    val applications: Applications?,
) {

    /**
     * Null as a whole when absent, and each status inside may also be null on its own.
     */
    @Immutable
    data class Applications(
        val islamicAccountStatus: Verification.Status?,
        val politicallyExposedPersonStatus: Verification.Status?,
        val partnerChangeStatus: Verification.Status?,
    )

    /**
     * Only Confirmed has no message; the other three cases each carry a TextRef for display.
     */
    @Immutable
    sealed class Status {

        @Immutable
        data object Confirmed : Status()

        @Immutable
        data class NotSent(
            val message: TextRef,
        ) : Status()

        @Immutable
        data class Processing(
            val message: TextRef,
        ) : Status()

        @Immutable
        data class Rejected(
            val message: TextRef,
        ) : Status()
    }
}
