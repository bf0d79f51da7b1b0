/*
 * Defines the instrument list tabs, each holding in titleRes the string resource id for its label;
 * Favorites shares its resource with SignalsTab.Favorite.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.entity

import androidx.annotation.StringRes
import com.garmetor.core.translations.R

enum class InstrumentsTab(@param:StringRes val titleRes: Int) {
    Favorites(R.string.favorites),
    Popular(R.string.popular),
    GrowthLeaders(R.string.instruments_tab_growthLeaders),
    FallLeaders(R.string.instruments_tab_fallLeaders),
    Volatility(R.string.instruments_tab_volatility),
}
