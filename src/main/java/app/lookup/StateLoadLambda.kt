/*
 * Runs one of three suspend actions on a PaymentViewModel, picked by caseIndex: 0 loads the list
 * and returns the loaded information data, 1 fetches deposit data and merges it into the state,
 * and any other index refreshes cards or the session. The merge writes through a compareAndSet
 * loop, so a concurrent change makes it re-read the state rather than overwrite it.
 */
package app.lookup

import app.ui2.ActionSender
import app.ui2.OutcomeMapper
import app.trading.FilteredFlow
import kotlinx.coroutines.flow.first
import app.network.model.ZalmeVikSettings
import app.util3.ResultSink

class StateLoadLambda(val caseIndex: Int, val viewModel: PaymentViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val listLoader = viewModel.listLoader
                ActionSender.load(listLoader)
                // first() suspends until the filtered flow emits, so the state is read only after
                // loading has produced a result; it throws if the flow completes empty.
                val result = FilteredFlow(listLoader.source.observe(false), 15).first()
                ResultSink.check(result)
                // Throws IllegalArgumentException when the information or its data is still null.
                return requireNotNull(viewModel.state.value.information?.data)
            }

            1 -> {
                val cardName = viewModel.getCardName()
                val repository = viewModel.repository
                val sessionInfo = viewModel.sessionInfo
                // The deposit is fetched once, before the loop, so a retry reuses it and only
                // re-reads the state.
                val deposit = repository.loadDeposit(cardName, sessionInfo)
                val state = viewModel.state
                // Retry until no concurrent update has replaced the state in between.
                while (true) {
                    val old = state.value
                    // An amount input already in the state is kept; only a null one is rebuilt
                    // from the deposit's active amount.
                    val amountInput = old.amountInput ?: ZalmeVikSettings(deposit.amounts.active ?: "")
                    val amounts = deposit.amounts
                    val info = deposit.info
                    if (state.compareAndSet(
                            old,
                            old.copy(
                                amountInput = amountInput,
                                amounts = amounts,
                                commission = info.commission,
                                agent = deposit.agent,
                                banks = deposit.banks,
                                limits = info.limits
                            )
                        )
                    ) {
                        return OutcomeMapper.map(deposit.outcome)
                    }
                }
            }

            else -> {
                if (viewModel.state.value.selectedMethod != null) {
                    viewModel.refreshCards()
                } else {
                    viewModel.refreshSession()
                }
                return Unit
            }
        }
    }
}
