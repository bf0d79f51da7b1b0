/*
 * Sort periods offered in the market UI; value holds the string resource id of each option's
 * label.
 */
package com.garmetor.jaldalia.feature.market.ui.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.translations.R

@Immutable
enum class SortPeriodUI(val value: Int) {
    Today(R.string.today),
    Week(R.string.week),
    Month(R.string.month),
    Quarter(R.string.quarter),
    HalfYear(R.string.halfYear),
    Year(R.string.year)
}
