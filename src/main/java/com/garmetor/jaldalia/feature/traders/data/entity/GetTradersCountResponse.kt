/*
 * Decodes a trader count together with the filters sent alongside it.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTradersCountResponse (
  val count: Int,
  val filters: List<Filter>
)
