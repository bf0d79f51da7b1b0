/*
 * Relays every preselected-amount list from the deposit model into a given collector, suspending
 * until that flow completes.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun AccountReplenishmentViewModel.emitPreselectedAmounts(
    flowCollector: FlowCollector<List<@JvmSuppressWildcards Double>>,
) {
    flowCollector.emitAll(depositModel.preselectedAmounts)
}
