/*
 * Describes one pending order as an immutable, serializable value with a nullable category and
 * exact decimal prices.
 */
package com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * BigDecimal has no built-in kotlinx serializer, so both prices name BigDecimalAsStringSerializer
 * explicitly.
 */
@Serializable
data class PendingOrderItem(
    val order: Long,
    val symbol: String,
    val symbolOriginal: String,
    val category: Int?,
    val cmd: Int,
    val digits: Int,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val openPrice: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val currentPrice: BigDecimal,
)
