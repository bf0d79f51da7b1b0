/*
 * A serializable envelope whose single property is decoded from the JSON key result.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class WalletsResponse(val result: WalletsResponseResult)
