/*
 * Wraps one ContestResult under the required JSON key result.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class ContestDetailsResponse(
    val result: ContestResult
)
