/*
 * Describes whether a withdrawal method can be used: either Available, or one Unavailable reason.
 * Card-specific reasons sit under the nested sealed Card type. Because every level is sealed, a
 * `when` over this hierarchy can be exhaustive without an else branch.
 */
package com.garmetor.common.feature.finances.domain.withdrawal.entity

import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit

sealed interface WithdrawalMethodAvailability {

    data object Available : WithdrawalMethodAvailability

    sealed interface Unavailable : WithdrawalMethodAvailability {

        data object NotVerified : Unavailable

        data class NeedReplenishMethod(val method: Deposit, val isEu: Boolean) : Unavailable

        data class NeedAddWallet(val method: String) : Unavailable

        sealed interface Card : Unavailable {

            /**
             * This is a different object from Unavailable.NotVerified, so matches must use the
             * qualified name.
             */
            data object NotVerified : Card

            data object ApplicationInProgress : Card

            data object Rejected : Card

        }

        data object UnknownStatus : Unavailable

        data object EuQuestionnaireNotFilled : Unavailable

    }

}
