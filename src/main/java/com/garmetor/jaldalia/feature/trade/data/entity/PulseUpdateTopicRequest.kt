/*
 * Serializable body pairing a topic id with topic text, encoded under the JSON keys topic_id and
 * topic.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseUpdateTopicRequest(
    @SerialName("topic_id") val topicId: Long,
    @SerialName("topic") val topic: String
)
