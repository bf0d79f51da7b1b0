/*
 * Decodes one trader entry from a JSON search response, mapping snake_case keys onto camelCase
 * properties.
 */
package com.garmetor.jaldalia.feature.globalsearch.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profit and equity arrive as strings. Only avatarUrl may be null, so a null or missing value in
 * any other field fails decoding.
 */
@Serializable
data class TraderResponse(
    @SerialName("user_id")
    val userId: Long,
    @SerialName("avatar_name")
    val avatarName: String,
    @SerialName("avatar_url")
    val avatarUrl: String?,
    @SerialName("username")
    val username: String,
    @SerialName("profit")
    val profit: String,
    @SerialName("investors_count")
    val investorsCount: Long,
    @SerialName("equity")
    val equity: String,
    @SerialName("risk")
    val risk: Int,
)
