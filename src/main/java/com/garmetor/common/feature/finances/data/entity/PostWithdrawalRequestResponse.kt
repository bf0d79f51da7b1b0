/*
 * Holds the reply to a withdrawal request: a code flag, an optional transaction id and an optional
 * OTP type, read from JSON keys.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedBooleanSerializer
import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The code flag and transaction id are decoded through custom serializers, while otpType is
 * decoded as a plain String.
 */
@Serializable
data class PostWithdrawalRequestResponse(
    @Serializable(ExpectedBooleanSerializer::class) val code: Boolean,
    @SerialName("transaction_id") @Serializable(ExpectedStringSerializer::class) val transactionId: String?,
    @SerialName("otp_type") val otpType: String?,
)
