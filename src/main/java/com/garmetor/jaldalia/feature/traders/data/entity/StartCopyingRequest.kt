/*
 * Builds the JSON body of a start-copying request, with snake_case keys and monetary values
 * written through BigDecimalSerializer.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import com.garmetor.core.data.network.serialization.BigDecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * copyType, copyOpenedTrades and investorPause are sent as Int values. The four optional
 * BigDecimal settings may be null, and under default Json settings they are written as explicit
 * JSON nulls rather than left out.
 */
@Serializable
data class StartCopyingRequest(
    @SerialName("id")
    val id: Long,
    @SerialName("amount")
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal,
    @SerialName("copy_type")
    val copyType: Int,
    @SerialName("setting_2")
    @Serializable(with = BigDecimalSerializer::class)
    val setting2: BigDecimal?,
    @SerialName("setting_3")
    @Serializable(with = BigDecimalSerializer::class)
    val setting3: BigDecimal?,
    @SerialName("stop_loss")
    @Serializable(with = BigDecimalSerializer::class)
    val stopLoss: BigDecimal?,
    @SerialName("take_profit")
    @Serializable(with = BigDecimalSerializer::class)
    val takeProfit: BigDecimal?,
    @SerialName("copy_opened_trades")
    val copyOpenedTrades: Int,
    @SerialName("investor_pause")
    val investorPause: Int
)
