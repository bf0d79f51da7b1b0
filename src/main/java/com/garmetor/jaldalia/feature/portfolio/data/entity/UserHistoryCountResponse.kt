/*
 * Serializable response carrying a single integer count.
 */
package com.garmetor.jaldalia.feature.portfolio.data.entity

import kotlinx.serialization.Serializable

@Serializable
public data class UserHistoryCountResponse(
    val count: Int
)
