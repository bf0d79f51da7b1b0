/*
 * Wraps the links object that arrives under the JSON key terminal_links.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartnerLinksResponse(
    @SerialName("terminal_links")
    val links: LinksModel
)
