/*
 * Request body that turns notifications for one author, given by author_id, on or off through
 * enabled.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseSetAuthorNotificationsRequest(
    @SerialName("author_id") val authorId: Long,
    @SerialName("enabled") val enabled: Boolean
)
