/*
 * Serializable payload holding one author identifier, written under the author_id key.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseAuthorIdRequest(
    @SerialName("author_id") val authorId: Long
)
