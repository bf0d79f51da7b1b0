/*
 * Converts a verification status into the screen's information model: an application date
 * formatted as day-month-year and a Yes/No/Unknown status.
 */
package com.garmetor.common.feature.profile.ui.screen.islamicaccount.mapper

import com.garmetor.common.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewState
import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR

fun Verification.Status.toUiIslamicAccountStateInformation(): ViewState.Information {
    // Only Rejected and Verified carry an application date; any other status yields null, so
    // formatting is skipped and sentDate stays null.
    val applicationDate = when (this) {
        is Verification.Status.Rejected -> this.applicationDate
        is Verification.Status.Verified -> this.applicationDate
        else -> null
    }?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR)

    val status = when (this) {
        is Verification.Status.Verified -> ViewState.Information.Status.Yes
        is Verification.Status.Rejected -> ViewState.Information.Status.No
        else -> ViewState.Information.Status.Unknown
    }

    return ViewState.Information(
        sentDate = applicationDate,
        status = status
    )
}
