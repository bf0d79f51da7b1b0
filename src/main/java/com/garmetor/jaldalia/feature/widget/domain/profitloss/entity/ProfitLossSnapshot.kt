package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity

import profitloss.AccountKey

import app.state6.ViewState

import kotlinx.serialization.Serializable

/**
 * The profit/loss widget's data: one series a period of the account that [key] names
 * ("login:server"), its label and name, its currency and whether it is a cent account. Nothing is
 * required; a bare snapshot is Empty, never updated (updatedAt 0) and has no series.
 */
@Serializable
data class ProfitLossSnapshot(
    val state: ViewState = ViewState.Empty,
    val updatedAt: Long = 0L,
    val key: String? = null,
    val label: String? = null,
    val accountName: String? = null,
    val currency: String? = null,
    val series: List<ProfitLossSeries> = emptyList(),
    val isCent: Boolean = false,
) {
    /** The series of [period], or null when the snapshot holds none for it. */
    fun seriesFor(period: AccountKey): ProfitLossSeries? = series.firstOrNull { it.period == period }
}
