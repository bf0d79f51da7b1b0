/*
 * Maps each Period, Sort and TradersCategory value to the string resource ID of its title. No when
 * has an else branch, so a value added to any of these types fails compilation until it gets a
 * title here.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.mapper

import androidx.annotation.StringRes
import com.garmetor.core.translations.R
import com.garmetor.jaldalia.feature.traders.domain.entity.Period
import com.garmetor.jaldalia.feature.traders.domain.entity.Sort
import com.garmetor.jaldalia.feature.traders.domain.entity.TradersCategory

/**
 * The annotation targets the property getter, so lint treats the returned Int as a string resource
 * ID.
 */
@get:StringRes
val Period.titleRes: Int
    get() = when (this) {
        Period.D1 -> R.string.today
        Period.D7 -> R.string.week
        Period.M1 -> R.string.month
        Period.M3 -> R.string.quarter
        Period.M6 -> R.string.halfYear
        Period.Y1 -> R.string.year
        Period.All -> R.string.allTime
    }

@get:StringRes
val Sort.titleRes: Int
    get() = when (this) {
        Sort.Default -> R.string.byDefault
        Sort.TotalEquity -> R.string.managedFunds
        Sort.Profit -> R.string.profitability
        // Unlike TradersCategory.InvestorsCount, which shows the popular title, this sort uses its
        // own traders-specific string.
        Sort.InvestorsCount -> R.string.traders_sort_investorsCount
        Sort.Date -> R.string.tradeTiming
        Sort.Risk -> R.string.riskLevel
    }

@get:StringRes
val TradersCategory.titleRes: Int
    get() = when (this) {
        TradersCategory.Favorite -> R.string.favorites
        TradersCategory.InvestorsCount -> R.string.popular
        TradersCategory.Profit -> R.string.profitability
        TradersCategory.TotalEquity -> R.string.managedFunds
        TradersCategory.Date -> R.string.tradeTiming
        TradersCategory.Risk -> R.string.riskLevel
    }
