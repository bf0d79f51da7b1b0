/*
 * Holds the bid and ask prices of a quote.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

data class QuoteNetworkModel(
    val bid: Double,
    val ask: Double
)
