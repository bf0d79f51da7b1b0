/*
 * Defines the calendar event tabs, from Soon through NextWeek, each holding in titleRes the string
 * resource id for its label.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.entity

import androidx.annotation.StringRes
import com.garmetor.core.translations.R

enum class CalendarEventsTab(@param:StringRes val titleRes: Int) {
    Soon(R.string.soon),
    Yesterday(R.string.yesterday),
    Today(R.string.today),
    Tomorrow(R.string.tomorrow),
    Week(R.string.talraDex_tab_thisWeek),
    NextWeek(R.string.talraDex_tab_nextWeek),
}
