/*
 * Serializable request body that names the comment to delete by its numeric ID, under the key
 * comment_id.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PulseDeleteCommentRequest(
    @SerialName("comment_id")
    val commentId: Long
)
