/*
 * Reports whether the traders state holds any applied filter at all.
 */
package com.garmetor.jaldalia.feature.traders.domain

fun hasAppliedFilters(state: TradersModel.State): Boolean =
    state.filters.isNotEmpty()
