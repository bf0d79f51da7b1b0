/*
 * Reacts to a view-state update with one of two behaviours fixed by the label given at
 * construction. Label 0 handles success and submission by returning to BaseOption or re-emitting
 * state; any other label confirms the chosen network. Confirming checks the disclaimer and the
 * selection, then either submits a wallet, dispatches the matching account item, or hands the
 * matching wallet to updateCode, in each case driving the view model.
 */
package app.crypto

import errors.networkUnavailableError
import source.EntrySource

class DormantOption(
    private val viewModel: PaymentMethodsViewModel,
    private val label: Int,
) : suspend (PaymentMethodsViewState, PaymentMethodsViewState, Unit) -> Unit {

    override suspend fun invoke(
        state: PaymentMethodsViewState,
        previous: PaymentMethodsViewState,
        unit: Unit,
    ) {
        val capturedSnapshot = state
        when (label) {
            // isSuccess is tested first, so it returns to BaseOption even while a wallet is being
            // added.
            0 ->
                when {
                    capturedSnapshot.isSuccess -> viewModel.selectOption(BaseOption)
                    capturedSnapshot.isSubmitting && !capturedSnapshot.isAddingWallet -> {
                        viewModel.selectOption(BaseOption)
                    }
                    capturedSnapshot.showMethods && !capturedSnapshot.isAddingWallet -> {
                        viewModel.emitState()
                    }
                }
            else -> {
                // Example: showMethods true and conditionChecked false means nothing happens; with
                // showMethods false the check is skipped.
                val continueAfterDisclaimer = !capturedSnapshot.showMethods || capturedSnapshot.conditionChecked
                if (continueAfterDisclaimer) {
                    val targetKey = capturedSnapshot.selectedMethod
                    val selectedOption =
                        capturedSnapshot.methods.firstOrNull { item ->
                            item.method == targetKey
                        }
                    val showCardFlow = capturedSnapshot.showMethods
                    // With the list shown, a selected method absent from the rows or disabled
                    // yields the network-unavailable error instead of proceeding.
                    if (showCardFlow && (selectedOption == null || !selectedOption.enabled)) {
                        viewModel.showError(networkUnavailableError())
                    } else {
                        val withdrawalMode = viewModel.depositMode
                        // Decided by depositMode: true with the list shown submits the wallet,
                        // true without it dispatches an account item, false uses a wallet.
                        when {
                            withdrawalMode && showCardFlow -> {
                                viewModel.submitWallet()
                            }
                            withdrawalMode -> {
                                // If no account item matches the selected method, nothing is
                                // dispatched and the option is not changed.
                                viewModel.accountItems
                                    .firstOrNull { item ->
                                        item.method == targetKey
                                    }?.let { item ->
                                        viewModel.settings.mode.dispatchAction(item, EntrySource.Method)
                                        viewModel.selectOption(BaseOption)
                                    }
                            }
                            else -> {
                                // If no wallet matches the selected method, updateCode is not
                                // called and the option is not changed.
                                viewModel.wallets
                                    .firstOrNull { it.method == targetKey }
                                    ?.let { wallet ->
                                        viewModel.accountSource.handler.updateCode(wallet)
                                        viewModel.selectOption(BaseOption)
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}
