/*
 * Singleton result type for the traders flow; it carries no data.
 */
package com.garmetor.jaldalia.feature.traders.routing

import androidx.compose.runtime.Immutable

@Immutable
data object TradersFlowResult
