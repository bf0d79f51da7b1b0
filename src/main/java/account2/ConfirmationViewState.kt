/*
 * Confirmation view snapshot of the participation load marker, contest info, account type and a
 * nullable account.
 */
package account2

import app.competition.ContestInfo
import app.account5.Account2
import app.menu.MenuMarker

data class ConfirmationViewState(
    val confirmationParticipationLoadState: MenuMarker,
    val contestInfo: ContestInfo,
    val accountType: String,
    val account: Account2?,
)
