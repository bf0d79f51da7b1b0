/*
 * Data-free singleton result; @Immutable lets Compose treat it as stable.
 */
package com.garmetor.jaldalia.feature.market.routing

import androidx.compose.runtime.Immutable

@Immutable
data object MarketFlowResult
