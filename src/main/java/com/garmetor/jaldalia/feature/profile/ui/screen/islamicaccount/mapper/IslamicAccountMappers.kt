/*
 * Maps a verification status to the Islamic account screen's information state. Rejected gives No
 * and Verified gives Yes, each with its application date formatted as day, month and year. Any
 * other status gives no date and Unknown.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.islamicaccount.mapper

import com.garmetor.core.ui.formatter.UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR
import com.garmetor.jaldalia.feature.profile.domain.entity.Verification
import com.garmetor.common.feature.profile.ui.screen.islamicaccount.ViewState

internal fun Verification.Status.toUiIslamicAccountStateInformation(): ViewState.Information {
    return when (this) {
        is Verification.Status.Rejected -> {
            // A null application date stays null rather than failing the format call.
            ViewState.Information(
                applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                ViewState.Information.Status.No
            )
        }

        is Verification.Status.Verified -> {
            ViewState.Information(
                applicationDate?.format(UI_DATE_TIME_FORMATTER_DAY_MONTH_YEAR),
                ViewState.Information.Status.Yes
            )
        }

        else -> ViewState.Information(null, ViewState.Information.Status.Unknown)
    }
}
