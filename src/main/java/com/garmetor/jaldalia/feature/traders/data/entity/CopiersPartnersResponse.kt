/*
 * Wraps a single partners result object under the key result.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CopiersPartnersResponse(
    val result: CopiersPartnersResultModel
)
