/*
 * Holds the list of edited field results returned for an info request.
 */
package com.garmetor.common.feature.profile.data.mapper

import kotlinx.serialization.Serializable

@Serializable
data class InfoRequestEditResponse(
    val result: List<InfoRequestEditResult>
)
