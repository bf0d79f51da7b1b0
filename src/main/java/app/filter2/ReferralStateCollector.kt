/*
 * Handles a call that takes two ViewState values and a Unit, running one of four actions picked by
 * the constructor index. Only the first state is read. Index 0 passes the repository's filter and
 * a referral filter to g1_2.c. Index 1 either navigates to the agreement or copies the referral
 * link. Index 2 dispatches a list action carrying the conditions. Any other index refreshes only
 * in the MyFriends section.
 */
package app.filter2

import androidx.glance.appwidget.protobuf.g1_2
import app.access.ReadyState
import app.feature.ListActionFactory
import app.referral.ReferralFilter2
import app.referral.YourRange
import kotlinx.coroutines.launch

class ReferralStateCollector(
    private val viewModel: FriendsViewModel,
    private val index: Int
) : suspend (ViewState, ViewState, Unit) -> Unit {

    override suspend fun invoke(something: ViewState, other: ViewState, unit: Unit) {
        when (index) {
            0 -> {
                val repository = viewModel.repository
                val filter = something.referralFilter
                if (filter.period is YourRange) {
                    // a custom range is only published once its start date is known
                    val dateFrom = something.dateFrom
                    if (dateFrom != null) {
                        // The rebuilt YourRange keeps the filter's receiveStatus but takes its
                        // bounds from the state's dateFrom and dateTo.
                        g1_2.c(
                            repository.filter,
                            ReferralFilter2(filter.receiveStatus, YourRange(dateFrom, something.dateTo)),
                            null,
                            6
                        )
                    }
                } else {
                    g1_2.c(repository.filter, filter, null, 6)
                }
            }
            1 -> {
                // This check comes first and returns early, so no link is copied while an
                // agreement is needed; null counts as not needed.
                if (something.needPartnershipAgreement == true) {
                    viewModel.navigateToAgreement(TokenKind)
                    return
                }

                val access = something.accessParameters
                // All three flags must be Ready, and a null accessParameters blocks copying.
                val isAvailable = access != null &&
                        access.verified == ReadyState.Ready &&
                        access.minDepReady == ReadyState.Ready &&
                        access.avatarAndNickSet == ReadyState.Ready

                if (isAvailable) {
                    // The copy runs in a coroutine on viewModel.scope. Nothing happens if
                    // statistics or copyLink are null.
                    something.generalStatistics?.copyLink?.let { link ->
                        viewModel.scope.launch { viewModel.copyToClipboard(link) }
                    }
                }
            }
            2 -> {
                viewModel.dispatch(action = ListActionFactory(type = 1, argument = something.conditions))
            }
            else -> {
                when (something.state) {
                    FilterSection.MyFriends -> {
                        viewModel.refresh()
                    }
                    FilterSection.NeedBonuses -> {}
                }
            }
        }
    }
}
