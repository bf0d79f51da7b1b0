/*
 * Decodes a JSON object whose only field, transaction_id, is read through
 * PolymorphicValueSerializer into a nullable PolymorphicValue.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.core.data.network.entity.PolymorphicValue
import com.garmetor.core.data.network.serialization.PolymorphicValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * transactionId has no default value, so decoding requires the transaction_id key unless the Json
 * configuration relaxes this.
 */
@Serializable
data class PostAffiliateTransferRequestResponse(
    @SerialName("transaction_id") @Serializable(with = PolymorphicValueSerializer::class)
    val transactionId: PolymorphicValue?,
)
