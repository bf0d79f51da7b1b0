package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity

import profitloss.AccountKey

import app.state6.ViewState

import kotlinx.serialization.Serializable

/**
 * The profit/loss widget's data: one series a period of the account that [key] names
 * ("login:server"), its name and currency. Nothing is required; a bare snapshot is Empty, never
 * updated (updatedAtEpochMs 0) and has no series.
 */
@Serializable
data class ProfitLossSnapshot(
    val status: ViewState = ViewState.Empty,
    val series: List<ProfitLossSeries> = emptyList(),
    val key: String? = null,
    val accountName: String? = null,
    val currency: String? = null,
    val updatedAtEpochMs: Long = 0L,
) {
    /** The series of [period], or null when the snapshot holds none for it. */
    fun seriesFor(period: AccountKey): ProfitLossSeries? = series.firstOrNull { it.period == period }
}
