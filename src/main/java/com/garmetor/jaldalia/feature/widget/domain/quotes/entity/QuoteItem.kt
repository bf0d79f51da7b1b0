/*
 * Models one widget quote as a serializable value, with every BigDecimal field encoded through
 * BigDecimalAsStringSerializer and the other fields handled by the default serializers.
 */
package com.garmetor.jaldalia.feature.widget.domain.quotes.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable

/**
 * startPrice and trend default to null, so kotlinx.serialization treats them as optional and still
 * decodes input that omits them; every other property must be present.
 */
@Serializable
data class QuoteItem(
    val symbol: String,
    val symbolOriginal: String,
    val category: Int?,
    val digits: Int,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val bid: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val ask: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val point: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val multiply: BigDecimal,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val startPrice: BigDecimal? = null,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val trend: BigDecimal? = null,
)
