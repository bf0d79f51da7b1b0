/*
 * Serializable REST payload that wraps a list of Instrument entries.
 */
package com.garmetor.common.websocket.data.entity.rest

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentsResponse(
    val instruments: List<Instrument>,
)
