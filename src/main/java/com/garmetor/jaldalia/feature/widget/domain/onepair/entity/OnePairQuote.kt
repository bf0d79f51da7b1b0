/*
 * Serializable quote for one symbol, with a bid and ask price, an optional start price, chart
 * values and a digit count.
 */
package com.garmetor.jaldalia.feature.widget.domain.onepair.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * bid, ask and startPrice are encoded with BigDecimalAsStringSerializer. startPrice may be null,
 * and chartPoints defaults to an empty list.
 */
@Serializable
data class OnePairQuote(
    val symbol: String,
    val symbolOriginal: String,
    val digits: Int,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val bid: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val ask: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val startPrice: BigDecimal? = null,
    val chartPoints: List<Double> = emptyList()
)
