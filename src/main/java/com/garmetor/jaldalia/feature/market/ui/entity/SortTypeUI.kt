/*
 * Sort orders offered in the market UI; value holds the string resource id shown as each option's
 * label.
 */
package com.garmetor.jaldalia.feature.market.ui.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.translations.R

@Immutable
enum class SortTypeUI(val value: Int) {
    Volatility(R.string.volatility),
    Popular(R.string.popularity),
    Growth(R.string.market_sort_option_growth),
    Falling(R.string.market_sort_option_fall)
}
