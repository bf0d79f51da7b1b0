/*
 * Serializable wrapper for a nullable list of wallets read from the my_wallets key.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletsResponseResult(
    @SerialName("my_wallets")
    val wallets: List<WalletModel>?,
)
