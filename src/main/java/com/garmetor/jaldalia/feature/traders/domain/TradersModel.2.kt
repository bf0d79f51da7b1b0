package com.garmetor.jaldalia.feature.traders.domain

import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val defaultPeriod = Period.D1

/**
 * Pairs each value from the category's flow with that category, so downstream code can tell which
 * category an emission belongs to.
 */
internal fun <T : Any> TradersCategory.to(flow: (TradersCategory) -> Flow<T>): Flow<Pair<TradersCategory, T>> =
    flow(this).map { this to it }

/**
 * Only Favorite uses the caller-chosen sort. Every other category maps to its own fixed Sort.
 */
internal fun TradersCategory.toSort(favoriteSort: Sort): Sort =
    when (this) {
        TradersCategory.Favorite -> favoriteSort
        TradersCategory.TotalEquity -> Sort.TotalEquity
        TradersCategory.Profit -> Sort.Profit
        TradersCategory.InvestorsCount -> Sort.InvestorsCount
        TradersCategory.Date -> Sort.Date
        TradersCategory.Risk -> Sort.Risk
    }
