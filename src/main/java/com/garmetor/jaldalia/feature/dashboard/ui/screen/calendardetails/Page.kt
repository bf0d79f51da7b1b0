/*
 * Lists the detail pages in order, each holding a string resource id for its title.
 */
package com.garmetor.jaldalia.feature.dashboard.ui.screen.calendardetails

import com.garmetor.core.translations.R

internal enum class Page(val title: Int) {
    Description(R.string.description),
    Table(R.string.table),
    Chart(R.string.chart)
}
