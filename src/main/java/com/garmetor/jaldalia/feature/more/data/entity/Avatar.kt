/*
 * Decodes an avatar whose url may be JSON null but whose name must be a string.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    val url: String?,
    val name: String
)
