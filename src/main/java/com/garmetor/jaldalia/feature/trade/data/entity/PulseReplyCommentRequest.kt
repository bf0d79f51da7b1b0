/*
 * Serializable request body for a reply: the post's topic_id, the reply_comment_id being answered,
 * and the comment text.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PulseReplyCommentRequest(
    @SerialName("topic_id")
    val topicId: Long,
    @SerialName("reply_comment_id")
    val replyCommentId: Long,
    val comment: String
)
