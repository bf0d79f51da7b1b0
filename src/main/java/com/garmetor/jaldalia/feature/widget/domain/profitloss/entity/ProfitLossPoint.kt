/*
 * Pairs an optional epoch-second timestamp with an optional BigDecimal value, which is serialized
 * through BigDecimalAsStringSerializer.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer

import java.math.BigDecimal

import kotlinx.serialization.Serializable

@Serializable
data class ProfitLossPoint(
    val timeEpochSeconds: Long?,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val value: BigDecimal?,
)
