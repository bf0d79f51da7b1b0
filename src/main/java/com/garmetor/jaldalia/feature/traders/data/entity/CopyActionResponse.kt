/*
 * Holds the reply to a copy action, decoded with kotlinx.serialization; result may be null.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class CopyActionResponse(
    val result: String?
)
