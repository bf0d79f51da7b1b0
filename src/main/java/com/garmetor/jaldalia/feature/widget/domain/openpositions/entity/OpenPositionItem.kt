/*
 * Describes one open position as an immutable, serializable record, with every BigDecimal amount
 * encoded through BigDecimalAsStringSerializer rather than a default numeric encoding.
 */
package com.garmetor.jaldalia.feature.widget.domain.openpositions.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * No field has a default, so under default decoding settings each one, even the nullable category,
 * must be present in the input.
 */
@Serializable
data class OpenPositionItem(
    val order: Long,
    val symbol: String,
    val symbolOriginal: String,
    val category: Int?,
    val digits: Int,
    val cmd: Int,
    @Serializable(with = BigDecimalAsStringSerializer::class) val volume: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class) val profit: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class) val swaps: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class) val commission: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class) val currentPrice: BigDecimal,
)
