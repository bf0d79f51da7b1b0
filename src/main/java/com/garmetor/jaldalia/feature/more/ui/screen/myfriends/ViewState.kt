/*
 * Holds one immutable snapshot of a referral screen's UI state: load progress, referral data,
 * bottom sheet, filter, date range and dialog flags. Every property has a default, so ViewState()
 * describes the screen before loading starts.
 */
package com.garmetor.jaldalia.feature.more.ui.screen.myfriends

import androidx.compose.runtime.Immutable
import com.garmetor.core.ui.content.ContentLoadState
import com.garmetor.jaldalia.feature.more.domain.entity.Condition
import com.garmetor.jaldalia.feature.more.domain.entity.GeneralStatistics
import com.garmetor.jaldalia.feature.more.domain.entity.PromotionalTerms
import com.garmetor.jaldalia.feature.more.domain.entity.Referral
import com.garmetor.jaldalia.feature.more.domain.entity.ReferralFilter
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.jaldalia.feature.more.ui.screen.myfriends.entity.DatePeriodError
import java.time.LocalDate

@Immutable
data class ViewState(
    val contentLoadState: ContentLoadState = ContentLoadState.NotStarted,
    val displayBottomSheet: Boolean = false,
    val promotionalTerms: PromotionalTerms? = null,
    val referrals: List<Referral> = emptyList(),
    val generalStatistics: GeneralStatistics? = null,
    val accessParameters: AccessParameters? = null,
    val referralDetail: Referral? = null,
    val bottomSheetType: BottomSheetType = BottomSheetType.Detail,
    val bannerClosed: Boolean = false,
    val conditions: List<Condition> = emptyList(),
    val state: State = State.MyFriends,
    val referralFilter: ReferralFilter =
        ReferralFilter(ReferralFilter.ReceiveStatus.All, ReferralFilter.Period.AllTime),
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate = LocalDate.now(),
    val regDate: LocalDate? = null,
    val datePickerType: DatePickerType = DatePickerType.DateFrom,
    val showDialog: Boolean = false,
    val periodErrors: List<DatePeriodError> = emptyList(),
    val needPartnershipAgreement: Boolean? = null,
) {
    /**
     * Chosen through datePickerType, which defaults to DateFrom.
     */
    enum class DatePickerType { DateFrom, DateTo }

    /**
     * Kept separate from displayBottomSheet, so a sheet type stays set while the sheet is hidden.
     */
    enum class BottomSheetType { Conditions, Detail, Filter }
    /**
     * The screen starts in MyFriends.
     */
    enum class State { MyFriends, Terms }
}
