/*
 * Builds, for one account-and-balance pair, a flow that pairs decimals derived from the view
 * model's state with that fixed account and balance. invoke suspends until the decimal stream
 * ends, so it returns only when that stream completes.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.start

import com.garmetor.common.domain.entity.Balance
import com.garmetor.core.domain.mapDistinctChanges
import com.garmetor.jaldalia.feature.account.domain.entity.Account
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Pairs every distinct state value with the latest account and balance.
internal class BuildMachineFlatMapLatest(
    private val model: StartCopyingViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Triple<BigDecimal, Account, Balance>>,
        pair: Pair<Account, Balance>,
    ) {
        val (account, balance) = pair
        val decimals =
            model.stateFlow.mapDistinctChanges(
                stateDistinctMapper(),
            )
        val triples =
            flow<Triple<BigDecimal, Account, Balance>> {
                // The chain is built inside the flow builder, so each collection of the triples
                // starts a fresh collection of the state-derived decimals.
                BuildMachineTransform(decimals, account, balance).invoke(this)
            }
        collector.emitAll(triples)
    }
}
