/*
 * Forwards only the first accountDetails value from the deposit model to the collector, after
 * checking that the incoming trigger is Unit.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

/**
 * Any non-Unit trigger throws before anything is collected.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<Any>.emitAccountDetails(viewModel: AccountReplenishmentViewModel, it: Any) =
  emitAll((it as Unit).let { viewModel.depositModel.accountDetails.take(1) } as Flow<Any>)
