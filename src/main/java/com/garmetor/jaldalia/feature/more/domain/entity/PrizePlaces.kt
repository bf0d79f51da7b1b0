/*
 * Bundles the prize places: the first three are required, while fourth to tenth may be null.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class PrizePlaces(
    val first: PrizePlace,
    val second: PrizePlace,
    val third: PrizePlace,
    val fourthToTenth: PrizePlace?,
)
