/*
 * Bundles every copy setting into one immutable value: amount, volume and trade-volume percent,
 * the copy mode, the opened-trade and pause flags, and one CopyLimit each for take profit and stop
 * loss.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

import java.math.BigDecimal

@Immutable
data class CopyingConfiguration(
    val amount: BigDecimal,
    val volume: BigDecimal,
    val tradeVolumePercent: BigDecimal,
    val copyType: CopyType,
    val copyOpenedTrades: Boolean,
    val takeProfit: CopyLimit,
    val stopLoss: CopyLimit,
    val isPause: Boolean,
)
