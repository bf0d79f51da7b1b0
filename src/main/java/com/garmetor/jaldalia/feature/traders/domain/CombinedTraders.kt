/*
 * Merges the trader flows of each category into one map keyed by category.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.Trader
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits nothing until every flow has emitted once; if a category repeats, the last pair wins the
 * map entry.
 */
inline fun combinedTraders(
    flows: Array<out Flow<Pair<TradersCategory, List<Trader>>>>,
): Flow<Map<TradersCategory, List<Trader>>> = combine(*flows) { it.toMap() }
