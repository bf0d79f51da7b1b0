/*
 * Converts trailing-stop records between the database row, given either as raw columns or as a
 * generated entity, and the domain TrailingStop, and turns trade thresholds and directions into
 * the strings sent over the network. Points move between Int and Long, and extreme moves between
 * BigDecimal and its text form.
 */
package com.garmetor.jaldalia.feature.trade.data.mappers

import com.garmetor.core.domain.entity.AccountId
import com.garmetor.jaldalia.feature.trade.domain.entity.ActiveTrade
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeLimit
import com.garmetor.jaldalia.feature.trade.domain.entity.TradeOrder
import com.garmetor.jaldalia.feature.trade.domain.entity.TrailingStop
import com.garmetor.jaldalia.feature.trade.domain.entity.UpdateTrailingStopParams
import com.garmetor.jaldalia.feature.trade.data.TrailingStop as TrailingStopEntity

/**
 * Arguments must arrive in the column order shown; points is narrowed with toInt, so a value
 * outside Int range wraps instead of failing.
 */
val trailingStopMapper: (Long, String, String, Long, String, Boolean) -> TrailingStop =
    { order, server, login, points, extreme, activated ->
        TrailingStop(
            AccountId(server, login),
            TradeOrder(order),
            points.toInt(),
            extreme.toBigDecimal(),
            activated,
        )
    }

/**
 * toPlainString stores a value like 1E+3 as 1000, which toBigDecimal reads back; activated is
 * always written as false.
 */
fun UpdateTrailingStopParams.toDatabaseModel(): TrailingStopEntity = TrailingStopEntity(
    order.value,
    accountId.server,
    accountId.login,
    points.toLong(),
    extreme.toPlainString(),
    false,
)

fun TrailingStopEntity.toDomainModel(): TrailingStop = TrailingStop(
    AccountId(accountServer, login),
    order = TradeOrder(tradeOrder),
    points = points.toInt(),
    extreme = extreme.toBigDecimal(),
    activated = activated,
)

internal fun TradeLimit.Threshold.toNetworkValue(): String = when (this) {
    TradeLimit.Threshold.Margin -> "currency"
    TradeLimit.Threshold.PriceChange -> "price_change"
    TradeLimit.Threshold.Price -> "price"
}

internal fun ActiveTrade.Instrument.Direction.toNetworkValue(): String = when (this) {
    ActiveTrade.Instrument.Direction.Selling -> "sell"
    ActiveTrade.Instrument.Direction.Buying -> "buy"
}
