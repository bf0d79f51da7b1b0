/*
 * Holds an author summary decoded from JSON with snake_case keys; no property has a default, and
 * only avatar_url accepts null.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PulseAuthorModel(
    @SerialName("author_id")
    val authorId: Long,
    val username: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("avatar_name")
    val avatarName: String
)
