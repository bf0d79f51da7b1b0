/*
 * Builds an Investment domain entity from an investment network model and derives floating profit,
 * total profit, clamped used margin, relative profit and balance plus floating profit. Also builds
 * a StartCopyingRequest from a CopyingConfiguration. Integer codes for copy status and copy type
 * are translated in both directions by small when-mappers. Unknown incoming codes fall back to
 * Active and Proportional.
 */
package com.garmetor.jaldalia.feature.traders.data.mapper

import com.garmetor.common.domain.entity.money.Currency
import com.garmetor.common.websocket.data.entity.InvestmentNetworkModel
import com.garmetor.common.websocket.data.entity.isPause
import com.garmetor.core.domain.isZero
import com.garmetor.core.domain.toPercentageOf
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.domain.entity.UserId
import com.garmetor.jaldalia.feature.traders.data.entity.StartCopyingRequest
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyStatus
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyType
import com.garmetor.jaldalia.feature.traders.domain.entity.CopyingConfiguration
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

internal fun InvestmentNetworkModel.toInvestment(): Investment {
    // Floating profit is the sum of profit, swaps and commission over the open trades, and it is
    // zero when there are none.
    val floatingProfit = trades.sumOf { it.profit + it.swaps + it.commission }
    val profit = profitClosed + floatingProfit
    // Margin without credit, limited by the balance from above and by zero from below
    val usedMargin = (margin - credit).let {
        // For example, margin 150, credit 20 and balance 100 give 130, which is clamped to 100.
        // Margin 10 with credit 30 gives -20, which becomes 0. The result is then rounded HALF_UP
        // to two decimals.
        when {
            it > balance -> balance
            it < BigDecimal.ZERO -> BigDecimal.ZERO
            else -> it
        }
    }.setScale(2, RoundingMode.HALF_UP)

    // Arguments are positional, so their order must match the Investment constructor. The date is
    // read as epoch seconds in the device's default zone. A zero sl or tp becomes null. Relative
    // profit is measured against balance minus profitClosed.
    return Investment(
        userId,
        name,
        avatarUrl?.let { UrlPath(it) },
        avatarName,
        LocalDateTime.ofInstant(Instant.ofEpochSecond(date), ZoneId.systemDefault()),
        profitOpen,
        profitCurrent,
        status.asCopyStatus(),
        sl.takeIf { !sl.isZero() },
        tp.takeIf { !tp.isZero() },
        copyType.asCopyType(),
        copyValue,
        usedMargin,
        profitClosed,
        profit.toPercentageOf(balance - profitClosed),
        profit,
        Currency.fromCode(currency, 100),
        balance + floatingProfit,
        isPause(),
    )
}

/**
 * Any code other than 1 or 2, including 0, maps to Active. This matches CopyStatus.toNetworkModel,
 * which sends Active as 0.
 */
private fun Int.asCopyStatus(): CopyStatus = when (this) {
    1 -> CopyStatus.Detached
    2 -> CopyStatus.Locked
    else -> CopyStatus.Active
}

/**
 * Any code other than 1, 2 or 3 maps to Proportional, including the 4 that CopyType.toNetworkModel
 * sends for it.
 */
private fun Int.asCopyType(): CopyType = when (this) {
    1 -> CopyType.FullVolume
    2 -> CopyType.FixedVolume
    3 -> CopyType.TradePercent
    else -> CopyType.Proportional
}

/**
 * setting2 is sent only for FixedVolume and setting3 only for TradePercent, and both are null
 * otherwise. A disabled stop loss or take profit is sent as zero. Booleans are sent as 1 or 0.
 */
internal fun CopyingConfiguration.toNetworkModel(id: UserId): StartCopyingRequest {
    return StartCopyingRequest(
        id = id.value,
        amount = amount,
        copyType = copyType.toNetworkModel(),
        setting2 = volume.takeIf { copyType == CopyType.FixedVolume },
        setting3 = tradeVolumePercent.takeIf { copyType == CopyType.TradePercent },
        stopLoss = stopLoss.amount.takeIf { stopLoss.isEnabled } ?: BigDecimal.ZERO,
        takeProfit = takeProfit.amount.takeIf { takeProfit.isEnabled } ?: BigDecimal.ZERO,
        copyOpenedTrades = if (copyOpenedTrades) 1 else 0,
        investorPause = if (isPause) 1 else 0,
    )
}

private fun CopyType.toNetworkModel(): Int = when (this) {
    CopyType.FullVolume -> 1
    CopyType.FixedVolume -> 2
    CopyType.TradePercent -> 3
    CopyType.Proportional -> 4
}

internal fun CopyStatus.toNetworkModel(): Int = when (this) {
    CopyStatus.Detached -> 1
    CopyStatus.Locked -> 2
    CopyStatus.Active -> 0
}
