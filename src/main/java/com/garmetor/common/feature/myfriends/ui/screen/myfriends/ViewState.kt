/*
 * Holds the whole state of the referral friends screen as one value: load status, referrals and
 * statistics, bottom-sheet visibility and type, the filter and its custom date range, and date
 * errors.
 */
package com.garmetor.common.feature.myfriends.ui.screen.myfriends

import androidx.compose.runtime.Immutable
import com.garmetor.common.feature.myfriends.domain.entity.Condition
import com.garmetor.common.feature.myfriends.domain.entity.GeneralStatistics
import com.garmetor.common.feature.myfriends.domain.entity.PromotionalTerms
import com.garmetor.common.feature.myfriends.domain.entity.Referral
import com.garmetor.common.feature.myfriends.domain.entity.ReferralFilter
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.AccessParameters
import com.garmetor.common.feature.myfriends.ui.screen.myfriends.entity.DatePeriodError
import com.garmetor.core.ui.content.ContentLoadState
import java.time.LocalDate

/**
 * Marked immutable for Compose, so changes should come from copy(). A default like LocalDate.now()
 * for dateTo is evaluated only when the constructor omits it, while copy() keeps the current
 * value.
 */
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
    val referralFilter: ReferralFilter = ReferralFilter(ReferralFilter.ReceiveStatus.All, ReferralFilter.Period.AllTime),
    val dateFrom: LocalDate? = null,
    val dateTo: LocalDate = LocalDate.now(),
    val regDate: LocalDate? = null,
    val datePickerType: DatePickerType = DatePickerType.DateFrom,
    val showDialog: Boolean = false,
    val periodErrors: List<DatePeriodError> = emptyList(),
    val needPartnershipAgreement: Boolean? = null,
) {

    /**
     * Chooses whether the friends view or the terms view is shown.
     */
    enum class State {
        MyFriends,
        Terms,
    }

    /**
     * Records which end of the date range the picker is editing, dateFrom or dateTo.
     */
    enum class DatePickerType {
        DateFrom,
        DateTo,
    }

    /**
     * Picks the bottom sheet's content, while displayBottomSheet controls whether it shows.
     */
    enum class BottomSheetType {
        Conditions,
        Detail,
        Filter,
    }
}
