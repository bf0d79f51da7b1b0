/*
 * Defines the signal tabs by asset class, each holding a string resource id in titleRes.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.entity

import androidx.annotation.StringRes
import com.garmetor.core.translations.R

enum class SignalsTab(@param:StringRes val titleRes: Int) {
    Favorite(R.string.favorites),
    Currency(R.string.currencyExchange),
    Crypto(R.string.cryptocurrency),
    Stock(R.string.stock),
    Commodities(R.string.commodities),
    Index(R.string.instrumentsStatistics_index)
}
