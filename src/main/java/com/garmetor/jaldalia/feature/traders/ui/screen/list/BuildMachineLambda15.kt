/*
 * Pairs a page index with an optional category through Pair's constructor reference.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

internal val BuildMachineLambda15: suspend (Int, TradersCategory?) -> Pair<Int, TradersCategory?> = ::Pair
