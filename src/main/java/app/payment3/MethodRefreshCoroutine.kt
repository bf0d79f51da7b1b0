/*
 * Refreshes and loads the withdrawal form for a TransferViewModel, fetching checkout data on the
 * IO dispatcher and merging parts of it into the owner's uiState before building the form.
 */
package app.payment3

import app.ui2.FormFactory
import app.withdrawal.WithdrawalForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MethodRefreshCoroutine(private val owner: TransferViewModel) {
    suspend fun refresh() {
        // With a destination method set, only the destination is refreshed; otherwise the accounts
        // are.
        if (owner.uiState.value.destinationMethod != null) {
            owner.refreshDestination()
        } else {
            owner.refreshAccounts()
        }
    }

    suspend fun loadMethodForm(): Any? {
        val recipientName = owner.recipientName
        val result: WithdrawalForm = withContext(Dispatchers.IO) {
            owner.session.loadCheckoutInfo(
                method = recipientName,
                params = owner.environment,
            )
        }
        val info = result.info
        // Only these four fields change, and the rest of the state is kept as it was.
        owner.uiState.update {
            it.copy(
                banners = info.banners,
                agent = result.agent,
                banks = result.banks,
                enable = info.enable,
            )
        }
        return FormFactory.create(result.form)
    }
}
