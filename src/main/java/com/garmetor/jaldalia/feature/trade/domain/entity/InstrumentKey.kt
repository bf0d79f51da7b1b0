/*
 * Immutable pair of server number and group name, compared by value.
 */
package com.garmetor.jaldalia.feature.trade.domain.entity

import androidx.compose.runtime.Immutable

@Immutable
data class InstrumentKey(
    val server: Int,
    val group: String,
)
