package com.garmetor.jaldalia.feature.widget.domain.onepair.entity

import kotlinx.serialization.Serializable
import app.state6.ViewState

/**
 * Unlike BelvaRaSnapshot, status must always be given. Quote defaults to null and the timestamp
 * to 0.
 */
@Serializable
data class OnePairSnapshot(
    val status: ViewState,
    val quote: OnePairQuote? = null,
    val updatedAtEpochMs: Long = 0L
)
