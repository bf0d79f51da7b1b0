/*
 * Holds a wallet's commission and minimum payment, both optional strings decoded from JSON.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDetailsModel(
    val commission: String?,
    @SerialName("min_payment")
    val minPayment: String?
)
