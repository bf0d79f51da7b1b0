/*
 * Builds a view event that, when presented, opens a modal bottom sheet showing one copier's
 * history entry. Both timestamps are formatted with the same day-month-year-time pattern, taking
 * the time zone into account. The sheet's back action dismisses this event's own presentation.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile.copyingme.copyinglist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.traders.ui.component.CopierHistoryDetails
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.uikit.event.ModalBottomSheet
import java.time.LocalDateTime
import ru.evlarex.mvi.event.ScreenViewEvent

/**
 * Parameters map onto differently named component slots: start time becomes investorLabel, end
 * time becomes subtitle, entryPoint goes to valueText, exitPoint to description, tradingResult to
 * profit and myProfit to money. A null avatarUrl stays null rather than being wrapped in UrlPath.
 */
fun copyingHistoryDetails(
    copierName: String,
    startCopyingTrading: LocalDateTime,
    duration: Int,
    entryPoint: String,
    exitPoint: String,
    tradingResult: Money,
    myProfit: Money,
    endCopyingTrading: LocalDateTime,
    avatarUrl: String?,
    avatarName: String,
): ScreenViewEvent<ViewIntents> = ScreenViewEvent { _ ->
    ModalBottomSheet {
        CopierHistoryDetails(
            title = copierName,
            investorLabel = startCopyingTrading.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
            avatarUrl = avatarUrl?.let(::UrlPath),
            avatarName = avatarName,
            days = duration,
            valueText = entryPoint,
            description = exitPoint,
            profit = tradingResult,
            money = myProfit,
            onBackClick = this::dismissEventPresentation,
            subtitle = endCopyingTrading.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        )
    }
}
