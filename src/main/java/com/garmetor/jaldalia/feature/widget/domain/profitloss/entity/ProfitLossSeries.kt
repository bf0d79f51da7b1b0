/*
 * Groups one period's points, profit and percent with a ViewState, an epoch-millisecond update
 * time and an optional LoadStatus failure.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity

import profitloss.AccountKey
import profitloss.LoadStatus

import app.state6.ViewState

import com.garmetor.common.feature.widget.domain.BigDecimalAsStringSerializer

import java.math.BigDecimal

import kotlinx.serialization.Serializable

/**
 * Only period lacks a default, so a series built from a period alone starts as ViewState.Empty
 * with no points and null figures.
 */
@Serializable
data class ProfitLossSeries(
    val period: AccountKey,
    val status: ViewState = ViewState.Empty,
    val points: List<ProfitLossPoint> = emptyList(),

    @Serializable(with = BigDecimalAsStringSerializer::class)
    val profit: BigDecimal? = null,
    @Serializable(with = BigDecimalAsStringSerializer::class)
    val percent: BigDecimal? = null,
    val updatedAtEpochMs: Long = 0,
    val failure: LoadStatus? = null,
)
