/*
 * Serializable widget state pairing a view status with an optional selected symbol and quote.
 */
package com.garmetor.jaldalia.feature.widget.domain.belvara.entity

import com.garmetor.jaldalia.feature.widget.domain.onepair.entity.OnePairQuote
import kotlinx.serialization.Serializable
import app.state6.ViewState

/**
 * Every field has a default, so BelvaRaSnapshot() gives Empty status, no quote and time 0.
 */
@Serializable
data class BelvaRaSnapshot(
    val status: ViewState = ViewState.Empty,
    val selectedSymbol: String? = null,
    val quote: OnePairQuote? = null,
    val updatedAtEpochMs: Long = 0L
)
