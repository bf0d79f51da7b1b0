/*
 * Holds an activation count, held and received Money amounts, and two links, of which only
 * copyLink may be null.
 */
package com.garmetor.jaldalia.feature.more.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.common.domain.entity.money.Money

@Immutable
data class GeneralStatistics(
    val activations: Long,
    val amountHold: Money,
    val amountReceived: Money,
    val copyLink: String?,
    val conditionsLink: String
)
