/*
 * Response that pairs a list of decoded topics with the pagination data sent alongside them.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import com.garmetor.common.data.entity.PaginationResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseTopicsResponse(
    @SerialName("topics") val topics: List<PulseTopicModel>,
    @SerialName("pagination") val pagination: PaginationResponse
)
