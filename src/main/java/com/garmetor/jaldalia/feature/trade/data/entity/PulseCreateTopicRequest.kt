/*
 * Request body with topic text and a nullable symbol, visible only within its module.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class PulseCreateTopicRequest(
    val topic: String,
    val symbol: String?,
)
