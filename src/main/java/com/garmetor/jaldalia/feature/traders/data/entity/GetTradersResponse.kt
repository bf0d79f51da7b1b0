/*
 * Deserializes a payload whose only key, "traders", holds a Traders value.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTradersResponse(
    val traders: Traders
)
