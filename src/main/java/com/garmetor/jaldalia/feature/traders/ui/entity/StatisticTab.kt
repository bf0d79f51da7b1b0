/*
 * Defines three statistic tabs, each holding a title text reference built from a string resource.
 */
package com.garmetor.jaldalia.feature.traders.ui.entity

import com.garmetor.core.translations.R

import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

enum class StatisticTab(val title: TextRef) {

    Profit(resRef(R.string.profit)),
    Copying(resRef(R.string.copying)),
    Risk(resRef(R.string.risk)),
}
