/*
 * Picks the next step after a method is submitted. Unless the user came from crypto network
 * selection with a crypto destination, it dispatches MetaTraderOption and stops. Otherwise it may
 * prefill fields from the matched account and then dispatches FromAccountLambda.
 */
package app.feature

import app.crypto.findAccountByName
import app.withdrawal.WithdrawalMethodType
import kotlinx.coroutines.flow.first

class SubmitMethodCoroutine(
    private val viewModel: FeatureStore,
) {
    suspend fun submit(state: ViewState) {
        val transfer = viewModel.dependencies
        val destination = state.destination
        if (!state.navigateFromCryptoNetworkSelection || destination?.methodType != WithdrawalMethodType.Crypto) {
            viewModel.dispatch(MetaTraderOption)
            return
        }

        val method = transfer.accountFlow.first()
        val withdrawal = method?.let { destination?.let { dest -> findAccountByName(it, dest.method) } }
        val amount = transfer.amountFlow.first()
        // Fields are filled only while no amount is set and an account was matched. An empty
        // resolution leaves them untouched.
        if (amount == null && withdrawal != null && method != null) {
            val resolved = method.resolveMethods(withdrawal)
            if (resolved.isNotEmpty()) {
                transfer.updateFields(withdrawal.method, resolved)
            }
        }
        viewModel.dispatch(FromAccountLambda)
    }
}
