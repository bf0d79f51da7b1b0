/*
 * Wraps a single trader object, which must be present or decoding fails.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTraderInfoResponse (
  val trader: TraderInfo
)
