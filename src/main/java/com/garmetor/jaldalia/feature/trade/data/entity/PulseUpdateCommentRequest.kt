/*
 * Serializable body pairing a comment id with comment text, encoded under the JSON keys comment_id
 * and comment.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseUpdateCommentRequest(
    @SerialName("comment_id") val commentId: Long,
    @SerialName("comment") val comment: String
)
