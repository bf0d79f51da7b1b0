/*
 * Deserializes a response whose result field holds a list of edit entries.
 */
package com.garmetor.jaldalia.feature.profile.data.mapper

import kotlinx.serialization.Serializable

@Serializable
internal data class InfoRequestEditResponse(
    val result: List<InfoRequestEditResult>,
)
