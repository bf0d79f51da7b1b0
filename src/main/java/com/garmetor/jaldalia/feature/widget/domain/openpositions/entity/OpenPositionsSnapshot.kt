/*
 * Bundles a ViewState status with account totals and the list of OpenPositionItem rows into one
 * serializable snapshot, using the same string serializer for its decimals.
 */
package com.garmetor.jaldalia.feature.widget.domain.openpositions.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import app.state6.ViewState

/**
 * Only status lacks a default, so a snapshot built from a status alone has empty currency, factor
 * 1, zero balance and credit, no items, and updatedAtEpochMs 0.
 */
@Serializable
data class OpenPositionsSnapshot(
    val status: ViewState,
    val currency: String = "",
    val isCent: Boolean = false,
    @Serializable(with = BigDecimalAsStringSerializer::class) val factor: BigDecimal = BigDecimal.ONE,
    @Serializable(with = BigDecimalAsStringSerializer::class) val balance: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BigDecimalAsStringSerializer::class) val credit: BigDecimal = BigDecimal.ZERO,
    val items: List<OpenPositionItem> = emptyList(),
    val updatedAtEpochMs: Long = 0L,
)
