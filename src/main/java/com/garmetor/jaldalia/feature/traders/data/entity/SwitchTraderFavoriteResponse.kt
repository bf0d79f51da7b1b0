/*
 * Serializable response body whose single Boolean action field is read from JSON.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class SwitchTraderFavoriteResponse(
    val action: Boolean
)
