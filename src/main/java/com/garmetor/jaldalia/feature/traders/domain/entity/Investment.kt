/*
 * Holds one investor's position as plain values: identity and avatar, open time, profit figures,
 * copy status and settings, limits, amount, currency, volume and pause flag, with data-class
 * equality and no behaviour.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import java.math.BigDecimal
import java.time.LocalDateTime

@Immutable
data class Investment(
    val userId: UserId,
    val username: String,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val openTime: LocalDateTime,
    val profitOpen: BigDecimal,
    val profitCurrent: BigDecimal,
    val status: CopyStatus,
    val stopLoss: BigDecimal?,
    val takeProfit: BigDecimal?,
    val copyType: CopyType,
    val copyValue: BigDecimal,
    val amount: BigDecimal,
    val profitClosed: BigDecimal,
    val profitPercent: BigDecimal,
    val profit: BigDecimal,
    val currency: Currency,
    val volume: BigDecimal,
    val isPause: Boolean,
)
