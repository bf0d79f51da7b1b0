/*
 * Pairs a view status with pending order items and the account they belong to, as one serializable
 * snapshot.
 */
package com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity

import kotlinx.serialization.Serializable
import app.state6.ViewState

/**
 * Only status is required; other fields default to an empty list, zero or empty strings.
 */
@Serializable
data class PendingOrdersSnapshot(
    val status: ViewState,
    val items: List<PendingOrderItem> = emptyList(),
    val updatedAtEpochMs: Long = 0,
    val accountLogin: String = "",
    val accountServer: String = "",
)
