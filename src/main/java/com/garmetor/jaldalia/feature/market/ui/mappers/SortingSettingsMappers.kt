/*
 * Translates sorting choices both ways between the UI enums, which carry label resources, and the
 * trade domain's SortType and SortPeriod. Each entry maps to its same-named counterpart, so every
 * pair of functions is a round trip: converting to the domain and back returns the starting value.
 */
package com.garmetor.jaldalia.feature.market.ui.mappers

import com.garmetor.jaldalia.feature.market.ui.entity.SortPeriodUI
import com.garmetor.jaldalia.feature.market.ui.entity.SortTypeUI
import com.garmetor.jaldalia.feature.trade.domain.entity.SortPeriod
import com.garmetor.jaldalia.feature.trade.domain.entity.SortType

/**
 * Exhaustive when with no else: adding an entry to either enum breaks compilation until every
 * mapping here covers it.
 */
fun SortTypeUI.toDomainModel(): SortType {
    return when (this) {
        SortTypeUI.Volatility -> SortType.Volatility
        SortTypeUI.Popular -> SortType.Popular
        SortTypeUI.Growth -> SortType.Growth
        SortTypeUI.Falling -> SortType.Falling
    }
}

fun SortType.toUiModel(): SortTypeUI {
    return when (this) {
        SortType.Volatility -> SortTypeUI.Volatility
        SortType.Popular -> SortTypeUI.Popular
        SortType.Growth -> SortTypeUI.Growth
        SortType.Falling -> SortTypeUI.Falling
    }
}

fun SortPeriodUI.toDomainModel(): SortPeriod {
    return when (this) {
        SortPeriodUI.Today -> SortPeriod.Today
        SortPeriodUI.Week -> SortPeriod.Week
        SortPeriodUI.Month -> SortPeriod.Month
        SortPeriodUI.Quarter -> SortPeriod.Quarter
        SortPeriodUI.HalfYear -> SortPeriod.HalfYear
        SortPeriodUI.Year -> SortPeriod.Year
    }
}

fun SortPeriod.toUiModel(): SortPeriodUI {
    return when (this) {
        SortPeriod.Today -> SortPeriodUI.Today
        SortPeriod.Week -> SortPeriodUI.Week
        SortPeriod.Month -> SortPeriodUI.Month
        SortPeriod.Quarter -> SortPeriodUI.Quarter
        SortPeriod.HalfYear -> SortPeriodUI.HalfYear
        SortPeriod.Year -> SortPeriodUI.Year
    }
}
