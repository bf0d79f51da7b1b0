/*
 * Serializable payload pairing comment text with a topic identifier sent under topic_id.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseAddCommentRequest(
    @SerialName("topic_id") val topicId: Long,
    val comment: String
)
