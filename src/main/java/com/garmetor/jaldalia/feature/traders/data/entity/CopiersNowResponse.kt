/*
 * Wraps the list of current copiers, with no pagination attached.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CopiersNowResponse(
    val list: List<CopierNowModel>
)
