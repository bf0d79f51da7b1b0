/*
 * Holds one investment portfolio as a single immutable value: account and user identity, avatar
 * data for display, money amounts with profit figures, optional limits, the copying mode and the
 * opened trades. Being a data class, two instances are equal only when every field is equal.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.AccountId
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * The annotation promises Compose that fields never change after construction, so equal instances
 * let it skip recomposition.
 */
@Immutable
data class InvestmentPortfolio(
    val accountId: AccountId,
    val group: String,
    val userId: UserId,
    val avatarUrl: UrlPath?,
    val avatarName: String?,
    val username: String,
    val volume: Money,
    val initialDeposit: Money,
    val detaching: Boolean,
    val profit: Money,
    val profitPercent: BigDecimal,
    val stopLoss: Money?,
    val takeProfit: Money?,
    val openTime: LocalDateTime,
    val copyingType: CopyingType,
    val entryPointPercent: BigDecimal,
    val currentPointPercent: BigDecimal,
    val trades: List<ActiveTrade.Instrument.Opened>,
    val isPause: Boolean,
) {
    enum class CopyingType { Proportional, TradeVolumePercent, FixVolume, FullVolume }
}
