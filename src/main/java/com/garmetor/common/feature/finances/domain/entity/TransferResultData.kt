/*
 * Describes the result of a finished transfer as a sealed hierarchy, so a when over it can cover
 * every case. Deposits branch into form and message outcomes that share a deposit method and
 * destination account, while withdrawal, internal and affiliate transfers are single cases.
 */
package com.garmetor.common.feature.finances.domain.entity

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResult
import com.garmetor.common.feature.finances.domain.deposit.entity.PaymentResultType
import com.garmetor.common.feature.finances.domain.withdrawal.entity.Withdrawal
import com.garmetor.common.feature.finances.domain.deposit.entity.Deposit as DepositMethod

sealed interface TransferResultData {

    // после выполнения пополнения
    sealed interface Deposit : TransferResultData {
        val destinationAccount: String
        val sourceMethod: DepositMethod

        /**
         * Outcome whose payment result may be absent, while its result type is always set.
         */
        data class Form(
            val paymentResult: PaymentResult?,
            val paymentResultType: PaymentResultType,
            override val sourceMethod: DepositMethod,
            override val destinationAccount: String,
            override val amount: Money
        ) : Deposit

        /**
         * Outcome that carries an optional comment.
         */
        data class Message(
            val comment: String?,
            override val sourceMethod: DepositMethod,
            override val destinationAccount: String,
            override val amount: Money
        ) : Deposit
    }


    // после выполнения вывода
    data class SuccessWithdrawal(
        val sourceAccount: String,
        val destinationMethod: Withdrawal,
        override val amount: Money
    ) : TransferResultData

    data class SuccessInternalTransfer(
        val sourceAccount: String,
        val destinationAccount: String,
        override val amount: Money
    ) : TransferResultData

    data class SuccessAffiliateTransfer(
        val sourceAccount: String,
        val referralName: String,
        override val amount: Money
    ) : TransferResultData

    /**
     * Declared once for all cases, so any result exposes its amount without matching on the case.
     */
    val amount: Money
}
