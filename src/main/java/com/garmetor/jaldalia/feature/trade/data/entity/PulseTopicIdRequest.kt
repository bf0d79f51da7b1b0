/*
 * Request body that carries only a topic id, under the topic_id key.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseTopicIdRequest(
    @SerialName("topic_id") val topicId: Long
)
