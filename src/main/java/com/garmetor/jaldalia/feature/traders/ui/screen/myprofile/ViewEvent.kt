/*
 * Builds the profile screen's one-off view events: a confirmation dialog for zeroing statistics
 * and a bottom sheet showing one copying history entry. Each ScreenViewEvent lambda receives the
 * screen's ViewIntents, which lets the dialog send confirmResetStatistics back into the same
 * intents object the screen already handles.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.myprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmetor.common.domain.entity.money.Money
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.core.ui.formatter.UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME
import com.garmetor.core.ui.formatter.formatWithTimeZone
import com.garmetor.jaldalia.feature.traders.ui.component.CopierHistoryDetails
import com.garmetor.uikit.event.Dialog
import com.garmetor.uikit.event.ModalBottomSheet

import java.time.LocalDateTime

import ru.evlarex.mvi.event.ScreenViewEvent
import ru.evlarex.resources.resRef

/**
 * No cancel callback is passed here. Only the confirm button is wired to an intent, and that
 * intent is confirmResetStatistics.
 */
internal val confirmationZeroOutStatistics = ScreenViewEvent<ViewIntents> { intents ->
    Dialog.Confirm(
        title = resRef(R.string.traders_analitycsTab_dialogTitle_resetingStatistics),
        message = resRef(R.string.traders_analitycsTab_dialog_description),
        cancelText = resRef(R.string.cancel),
        confirmText = resRef(R.string.traders_analitycsTab_dialogButton_resetStatistic),
        onConfirm = intents.confirmResetStatistics
    )
}

/**
 * Both dates go through the same formatWithTimeZone pattern. The start becomes the investor label
 * and the end the subtitle, while entryPoint and exitPoint arrive as ready strings for valueText
 * and description. tradingResult maps to profit and myProfit maps to money.
 */
internal fun copyingHistoryDetails(
    copierName: String,
    startCopyingTrading: LocalDateTime,
    duration: Int,
    entryPoint: String,
    exitPoint: String,
    tradingResult: Money,
    myProfit: Money,
    endCopyingTrading: LocalDateTime,
    avatarUrl: UrlPath?,
    avatarName: String
): ScreenViewEvent<ViewIntents> {
    // The lambda ignores the intents argument. The sheet's only action is the back click, which is
    // bound to dismissEventPresentation rather than to any intent.
    return ScreenViewEvent {
        // The sheet content fills the width with 16 dp padding on every side.
        ModalBottomSheet(
            content = {
                CopierHistoryDetails(
                    title = copierName,
                    investorLabel = startCopyingTrading.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                    avatarUrl = avatarUrl,
                    avatarName = avatarName,
                    subtitle = endCopyingTrading.formatWithTimeZone(UI_DATE_FORMATTER_DAY_MONTH_LONG_YEAR_TIME),
                    days = duration,
                    valueText = entryPoint,
                    description = exitPoint,
                    profit = tradingResult,
                    money = myProfit,
                    onBackClick = ::dismissEventPresentation,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                )
            }
        )
    }
}
