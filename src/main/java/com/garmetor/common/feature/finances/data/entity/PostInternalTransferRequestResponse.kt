/*
 * Holds the reply to an internal transfer request: one nullable transaction id, read from the
 * transaction_id key through PolymorphicValueSerializer.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostInternalTransferRequestResponse(
    @SerialName("transaction_id")
    @Serializable(PolymorphicValueSerializer::class)
    val transactionId: PolymorphicValue?,
)
