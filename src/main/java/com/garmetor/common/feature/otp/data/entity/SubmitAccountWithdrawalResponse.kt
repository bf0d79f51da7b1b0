/*
 * Models the withdrawal submit response as either a Success carrying a transaction id or a
 * NextStep naming what follows. SubmitAccountWithdrawalResponseSerializer decodes the sealed type
 * and chooses the variant. Each variant's own @Serializable shape describes its fields.
 */
package com.garmetor.common.feature.otp.data.entity

import com.garmetor.common.feature.otp.data.serializer.SubmitAccountWithdrawalResponseSerializer
import com.garmetor.core.data.network.entity.PolymorphicValue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SubmitAccountWithdrawalResponseSerializer::class)
sealed interface SubmitAccountWithdrawalResponse {

    @Serializable
    data class Success(
        @SerialName("transaction_id")
        val transactionId: PolymorphicValue,
    ) : SubmitAccountWithdrawalResponse

    @Serializable
    data class NextStep(
        val next: String,
    ) : SubmitAccountWithdrawalResponse
}
