/*
 * Turns one copier history entry, or one partner, from the current ViewState into a details action
 * for the Presenter. syncHistory dispatches a HistoryDetailsAction. syncPartner sets the loading
 * flag and then sends a PartnerDetailsAction with that partner's referrals.
 */
package app.ralvovo

import app.ralvovo.model.ClientId
import app.ralvovo.model.CopyingId
import java.time.temporal.ChronoUnit

class WidgetHistorySync(private val store: Presenter) {
    suspend fun syncHistory(state: ViewState, copyingId: CopyingId) {
        // A null anywhere in the chain, or no entry matching copyingId, ends the call with nothing
        // dispatched.
        val copier = state.copiers?.history?.entries?.find { it.copyingId == copyingId.value } ?: return
        val startDate = copier.dateStart
        val endDate = copier.dateEnd
        // Counts whole days elapsed. For example, the 1st to the 4th gives 3, and an end before
        // the start gives a negative count.
        val rawDuration = ChronoUnit.DAYS.between(startDate, endDate)
        val durationDays = rawDuration.toInt()
        store.dispatch(
            HistoryDetailsAction(
                dateStart = startDate,
                dateEnd = endDate,
                name = copier.name,
                avatarUrl = copier.avatarUrl,
                avatarName = copier.avatarName,
                durationDays = durationDays,
                profitStart = copier.profitStart,
                profitEnd = copier.profitEnd,
                profit = copier.profit,
                commission = copier.commission,
                stateResId = 0
            )
        )
    }

    suspend fun syncPartner(state: ViewState, clientId: ClientId) {
        val partner = state.copiers?.copiers?.partners?.find { it.clientUid == clientId.value }
        val related = state.copiers?.copiers?.referrals?.filter { ref -> partner != null && ref.partnerId == partner.clientUid }
        // When no partner matches or referrals is null, nothing is sent and loading is left as it
        // was. A partner with no matching referrals still sends an empty list.
        if (partner != null && related != null) {
            store.loading.value = true
            store.sendEvent(
                PartnerDetailsAction(partner, related)
            )
        }
    }

}
