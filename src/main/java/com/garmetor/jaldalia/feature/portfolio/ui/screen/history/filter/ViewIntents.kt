/*
 * Declares the filter screen's intents. Back, reset and apply carry no data, while changeFilter
 * carries the edited field's id and new value as a pair.
 */
package com.garmetor.jaldalia.feature.portfolio.ui.screen.history.filter

import com.garmetor.common.feature.form.domain.entity.FormField
import ru.evlarex.mvi.BaseViewIntents
import ru.evlarex.mvi.UiIntentFactory0

class ViewIntents : BaseViewIntents() {
    val navigateBack: UiIntentFactory0 = intent("navigateBack")

    val changeFilter = intent<Pair<FormField.Id, FormField.Value>>("changeFilter")

    val resetFilters = intent("resetFilters")

    val applyFilters: UiIntentFactory0 = intent("applyFilters")
}
