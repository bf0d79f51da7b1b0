/*
 * Holds one decoded social network link.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * iconUrl reads the icon_url2 key and accepts null.
 */
@Serializable
data class SocialNetwork(
    @SerialName("icon_url2")
    val iconUrl: String?,
    val link: String,
    val name: String
)
