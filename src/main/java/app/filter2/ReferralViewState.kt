/*
 * Holds the immutable screen state read by the list content and the state collector. As a data
 * class, it is changed through copy, and equality compares every field.
 */
package app.filter2

import app.access.AccessParameters
import app.menu.MenuMarker
import app.referral.PromotionalTerms
import app.referral.GeneralStatistics
import app.referral.Referral
import app.referral.ReferralFilter2
import app.referral.ReferralDetail
import java.time.LocalDate

/**
 * dateTo is non-null but dateFrom is nullable, so the collector skips a custom range that has no
 * start. needPartnershipAgreement is compared with true, so null acts like false.
 */
data class ViewState(
    val contentLoadState: MenuMarker,
    val displayBottomSheet: Boolean,
    val promotionalTerms: PromotionalTerms?,
    val referrals: List<Referral>,
    val generalStatistics: GeneralStatistics?,
    val accessParameters: AccessParameters?,
    val referralDetail: ReferralDetail?,
    val bottomSheetType: FilterPage,
    val bannerClosed: Boolean,
    val conditions: List<String>,
    val state: FilterSection,
    val referralFilter: ReferralFilter2,
    val dateFrom: LocalDate?,
    val dateTo: LocalDate,
    val regDate: LocalDate?,
    val datePickerType: DatePickerField,
    val showDialog: Boolean,
    val periodErrors: List<String>,
    val needPartnershipAgreement: Boolean?,
)
