/*
 * Immutable pairing of an Int count with a list of Filter values.
 */
package com.garmetor.jaldalia.feature.traders.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class TradersCount(
    val count: Int,
    val filters: List<Filter>,
)
