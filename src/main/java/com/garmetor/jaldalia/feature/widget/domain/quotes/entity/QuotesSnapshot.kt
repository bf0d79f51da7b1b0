/*
 * Bundles a ViewState with its quote items and update time as one serializable snapshot; when
 * items or time are omitted, they decode as an empty list and 0.
 */
package com.garmetor.jaldalia.feature.widget.domain.quotes.entity

import app.state6.ViewState
import kotlinx.serialization.Serializable

@Serializable
data class QuotesSnapshot(
    val status: ViewState,
    val items: List<QuoteItem> = emptyList(),
    val updatedAtEpochMs: Long = 0L,
) {
    companion object
}
