/*
 * Wraps the LinksModel read from the JSON key terminal_links and exposes it as links.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerLinksResponse(
    @SerialName("terminal_links")
    val links: LinksModel,
)
