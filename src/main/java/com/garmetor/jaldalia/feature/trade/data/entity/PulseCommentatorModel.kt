/*
 * Holds the author details nested in a comment, with the snake_case keys mapped to the properties
 * through SerialName.
 */
package com.garmetor.jaldalia.feature.trade.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id and username must be supplied, while both avatar fields default to null.
 */
@Serializable
data class PulseCommentatorModel(
    @SerialName("commentator_id")
    @Serializable(with = com.garmetor.core.data.network.serialization.ExpectedLongSerializer::class)
    val commentatorId: Long,
    @SerialName("commentator_username")
    val commentatorUsername: String,
    @SerialName("avatar_url")
    val avatarUrl: String? = null,
    @SerialName("avatar_name")
    val avatarName: String? = null,
)
