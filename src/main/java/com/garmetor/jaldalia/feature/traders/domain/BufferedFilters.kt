/*
 * Lists the buffered filter values held in the traders state.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.Filter

fun bufferedFilters(state: TradersModel.State): List<Filter> =
    state.bufferedFilters.values.toList()
