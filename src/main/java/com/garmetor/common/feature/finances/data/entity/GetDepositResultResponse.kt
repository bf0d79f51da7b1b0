/*
 * Models the JSON body of a deposit outcome: a status, a status name and a message, each a
 * nullable string read through ExpectedStringSerializer.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.serialization.ExpectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * These fields sit at the top level, with no "result" wrapper.
 */
@Serializable
data class GetDepositResultResponse(
    @SerialName("deposit_status") @Serializable(with = ExpectedStringSerializer::class) val depositStatus: String?,
    @SerialName("deposit_status_name") @Serializable(with = ExpectedStringSerializer::class) val depositStatusName: String?,
    @SerialName("deposit_message") @Serializable(with = ExpectedStringSerializer::class) val depositMessage: String?,
)
