/*
 * Maps each emitted category to the repository's traders count flow for that category.
 */
package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * flatMapLatest drops the previous count flow whenever a new category arrives.
 */
inline fun Flow<TradersCategory>.flatMapTradersCount(
    repository: TradersRepository,
) = flatMapLatest { type -> repository.tradersCount(type) }
