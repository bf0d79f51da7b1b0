/*
 * Builds a Trader from a TraderDetails by copying its fields in order, adding an empty Graph and a
 * false last argument.
 */
package com.garmetor.jaldalia.feature.traders.domain.mappers

import com.garmetor.jaldalia.feature.trade.domain.entity.Graph
import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TraderDetails

/**
 * Arguments are passed by position, so their order must match Trader's constructor; swapping two
 * fields of the same type still compiles but maps them wrongly.
 */
fun TraderDetails.asTrader() = Trader(
    this.id,
    this.username,
    this.fullName,
    this.avatarUrl,
    this.avatarName,
    this.profit,
    this.risk,
    this.investorsEquity,
    this.traderEquity,
    this.managedEquity,
    this.investorsCount,
    this.profitSharingPercents,
    this.isFavorite,
    Graph(floatArrayOf()),
    this.copying,
    this.currency,
    false
)
