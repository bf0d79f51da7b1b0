/*
 * Returns either the given state or a copy with a few fields changed, with the constructor's
 * integer choosing the change, so one class serves as several reducer functions.
 */
package app.filter2

import app.access.ReadyState
import app.referral.FilterSort
import app.referral.ReferralFilter
import app.referral.ReferralFilter2

/**
 * Applies one of several view-state updates; [args] selects which one.
 * The second argument is the triggering event and is not read.
 */
class FilterStateUpdate(val args: Int) : suspend (ReferralViewState, Any) -> ReferralViewState {

    override suspend fun invoke(state: ReferralViewState, event: Any): ReferralViewState {
        val viewState = state
        // Any value outside 0 to 8, for example 9 or -1, falls through to the last branch, which
        // resets the filter to All with FilterSort, hides the sheet and clears the referrals.
        return when (args) {
            0 -> viewState.copy(isBottomSheetVisible = false, referrals = emptyList())
            1 -> {
                // A null accessParameters leaves the sheet hidden but still sets the page to
                // Conditions.
                val access = viewState.accessParameters
                // The conditions sheet is shown only while some requirement is still not ready
                // and no partnership agreement is pending.
                viewState.copy(
                    isBottomSheetVisible = access != null &&
                        !(access.verified == ReadyState.Ready && access.minDepReady == ReadyState.Ready && access.avatarAndNickSet == ReadyState.Ready ||
                            viewState.needPartnershipAgreement == true),
                    bottomSheetPage = FilterPage.Conditions
                )
            }
            // Ordinal 0 leaves the state unchanged, ordinal 1 switches it to MyFriends, and any
            // other ordinal throws.
            2 -> when (viewState.state.ordinal) {
                0 -> viewState
                1 -> viewState.copy(state = ReferenceViewState.MyFriends)
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            // Cases 3 and 4 both open the picker and differ only in which date field it edits;
            // case 5 closes it but keeps dateField.
            3 -> viewState.copy(dateField = FilterSection.DateFrom, isDatePickerVisible = true)
            4 -> viewState.copy(dateField = FilterSection.DateTo, isDatePickerVisible = true)
            5 -> viewState.copy(isDatePickerVisible = false)
            6 -> viewState.copy(isBottomSheetVisible = false)
            7 -> viewState.copy(selectedItem = null)
            // Opens the sheet on the Filter page, whereas case 1 opens it on the Conditions page.
            8 -> viewState.copy(isBottomSheetVisible = true, bottomSheetPage = FilterPage.Filter)
            else -> viewState.copy(
                isBottomSheetVisible = false,
                filter = ReferralFilter2(ReferralFilter.All, FilterSort),
                referrals = emptyList()
            )
        }
    }
}
