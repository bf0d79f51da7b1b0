/*
 * Serializable avatar record in which url may be null but name is required.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    val url: String?,
    val name: String
)
