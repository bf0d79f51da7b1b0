/*
 * Loads referral program data for the period held in the filter flow and publishes it in a
 * nullable state flow. It also fetches a partnership agreement as a form and submits one back.
 * loadBringFriend reads the filter's current value, turns its period into a date range, calls the
 * API and stores the mapped result tagged with that filter. Callers set the filter first, then
 * call loadBringFriend, and the state stays null until a load completes.
 */
package app.flow2

import app.config4.ActionHost
import app.enummap.toForm
import app.enummap.toValueMap
import app.form3.Form
import app.referral.AllTime
import app.referral.Last7Days
import app.referral.PartnershipSubmitted
import app.referral.ReferralFilter
import app.referral.ReferralFilter2
import app.referral.ReferralProgram
import app.referral.ThisMonth
import app.referral.YearToDate
import app.referral.YourRange
import app.ui2.ReferralContent
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate

class BringFriendViewModel(
    private val api: FriendsApi,
    private val analytics: ActionHost,
) {
    /**
     * Null until the first load finishes; a fetch that throws leaves the previous value in place.
     */
    private val mutableBringFriendState = MutableStateFlow<ReferralProgram?>(null)
    val bringFriendState = mutableBringFriendState

    /**
     * Starts at All with AllTime, which falls to the else branch, so the first load sends no
     * dates.
     */
    private val mutableFilter = MutableStateFlow(
        ReferralFilter2(ReferralFilter.All, AllTime)
    )
    val filter = mutableFilter

    suspend fun loadBringFriend() {
        // Read once, so the request and the label on the result use the same filter even if it
        // changes while the call is suspended.
        val currentFilter = mutableFilter.value
        val response = when (currentFilter.period) {
            // The range runs from the first of January of the current year up to today, both
            // written as ISO yyyy-MM-dd.
            YearToDate -> api.fetchBringFriend(
                dateFrom = "${LocalDate.now().year}-01-01",
                dateTo = LocalDate.now().toString()
            )
            ThisMonth -> api.fetchBringFriend(
                dateFrom = LocalDate.now().withDayOfMonth(1).toString(),
                dateTo = LocalDate.now().toString()
            )
            // minusDays(6) gives seven calendar days counting today, e.g. day 10 back to day 4.
            Last7Days -> api.fetchBringFriend(
                dateFrom = LocalDate.now().minusDays(6).toString(),
                dateTo = LocalDate.now().toString()
            )
            is YourRange -> api.fetchBringFriend(
                dateFrom = "${currentFilter.period.dateFrom}",
                dateTo = "${currentFilter.period.dateTo}"
            )
            else -> api.fetchBringFriend(dateFrom = null, dateTo = null)
        }
        // The state is labeled with the filter the request was made for
        mutableBringFriendState.value = ReferralContent.toReferralState(response, currentFilter)
    }

    /**
     * Converts the agreement result from the response into a Form.
     */
    suspend fun getPartnershipAgreement() =
        api.fetchPartnership().result.toForm()

    /**
     * Flattens the form into a field map and posts it; PartnershipSubmitted is returned only if
     * the request did not throw.
     */
    suspend fun submitPartnershipAgreement(form: Form): PartnershipSubmitted {
        val fields = form.toValueMap()
        api.updatePartnership(fields)
        return PartnershipSubmitted
    }
}
