/*
 * Declares the filter screen's user actions as named intent factories; changeFilter carries a
 * Filter argument, while the other three carry none.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.list.filter

import androidx.compose.runtime.Stable
import com.garmetor.jaldalia.feature.traders.domain.entity.Filter
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0
import ru.evlarex.mvi.UiIntentFactory1

@Stable
class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")
    val resetFilters: UiIntentFactory0 = intent("resetFilters")
    /**
     * The type parameter ties this intent to one Filter value per dispatch.
     */
    val changeFilter: UiIntentFactory1<Filter> = intent<Filter>("changeFilter")
    val applyFilters: UiIntentFactory0 = intent("applyFilters")
}
