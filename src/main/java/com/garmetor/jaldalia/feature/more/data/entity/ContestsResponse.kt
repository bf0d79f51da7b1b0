/*
 * Wraps the JSON "contests" array, decoded into a list of ContestModel entries.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContestsResponse(
    @SerialName("contests")
    val contestModels: List<ContestModel>
)
