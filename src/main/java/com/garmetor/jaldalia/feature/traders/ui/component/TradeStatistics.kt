/*
 * Pairs a label with a value as composable lambdas, so both strings resolve during composition.
 */
package com.garmetor.jaldalia.feature.traders.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable

@Immutable
data class TradeStatistics(
    val label: @Composable () -> String,
    val value: @Composable () -> String,
)
