/*
 * Wraps the instrument analytics payload in a non-null result field for serialization.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class InstrumentAnalyticsResponse(val result: InstrumentAnalyticsNetworkModel)
