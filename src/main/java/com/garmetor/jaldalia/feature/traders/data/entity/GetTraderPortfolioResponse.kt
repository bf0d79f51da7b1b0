/*
 * Decodes a trader's portfolio, whose JSON key list holds the items.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetTraderPortfolioResponse (
  val list: List<TraderPortfolioItem>
)
