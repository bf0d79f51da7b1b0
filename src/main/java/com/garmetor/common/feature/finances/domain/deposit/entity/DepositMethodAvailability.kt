/*
 * Models whether a deposit method can be used: one Available object, or one of four Unavailable
 * reasons.
 */
package com.garmetor.common.feature.finances.domain.deposit.entity

interface DepositMethodAvailability {
    data object Available : DepositMethodAvailability

    /**
     * Sealed, so a when over the reasons can be exhaustive.
     */
    sealed interface Unavailable : DepositMethodAvailability {
        data object NotVerified : Unavailable
        data object UnknownStatus : Unavailable
        data object TargetAppIsPartner : Unavailable
        data object EuQuestionnaireNotFilled : Unavailable
    }
}
