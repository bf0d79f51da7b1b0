/*
 * Maps the copying configuration's tabs and an investment's data to text references for display:
 * each tab gets a title string resource, and an investment yields two label and value rows.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.mappers

import com.garmetor.core.domain.formatter.formatPercent
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME
import com.garmetor.jaldalia.feature.traders.domain.entity.Investment
import com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration.ViewState
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef
import ru.evlarex.resources.strRef

/**
 * The when has no else branch, so a new Tab value will not compile until it is given a title here.
 */
val ViewState.Tab.titleRef: TextRef
    get() = when (this) {
        ViewState.Tab.Change -> resRef(R.string.change)
        ViewState.Tab.Information -> resRef(R.string.information)
    }

/**
 * Rows come in a fixed order, date first, then entry point. Titles are resource references, and
 * values are already formatted into literal strings.
 */
fun Investment.readDetails(): List<ViewState.InvestmentDetailsEntry> = listOf(
    ViewState.InvestmentDetailsEntry(
        title = resRef(R.string.date),
        description = strRef(openTime.format(UI_DATE_FORMATTER_DAY_MONTH_SHORT_YEAR_TIME)),
    ),
    ViewState.InvestmentDetailsEntry(
        title = resRef(R.string.entryPoint),
        description = strRef(profitOpen.formatPercent()),
    ),
)
