/*
 * Runs counterpart lookups for a TransferViewModel, keeping one job in the owner's pollJob and one
 * in its retryJob, so each new query cancels and waits out the previous job of that kind.
 */
package app.payment3

import androidx.glance.appwidget.protobuf.g1_2
import app.form3.FieldId2
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class NetworkSearchCoroutine(private val owner: TransferViewModel) {
    suspend fun onResult(result: FieldId2) {
        val counterpart = owner.requestAccount(result.value)
        owner.uiState.update { it.copy(info = counterpart) }
    }

    suspend fun updateCounterpart(query: String) {
        // Cancels the previous lookup before starting a new one
        owner.pollJob?.cancelAndJoin()
        owner.pollJob = g1_2.c(owner.counterpartFlow, FieldId2(query), null, 6)
    }

    suspend fun retry(query: String) {
        // Waits 200 ms, then drops queries that isKnownField rejects, leaving any running retry
        // job untouched.
        delay(200L)
        if (!TransferViewModel.isKnownField(query)) return
        owner.retryJob?.cancelAndJoin()
        owner.retryJob = g1_2.c(owner.banksFlow, FieldId2(query), null, 6)
    }
}
