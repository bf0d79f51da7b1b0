/*
 * Re-emits just the first agent value from the deposit model and then completes, so later agent
 * changes are not forwarded.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take

/**
 * A trigger that is not Unit throws a ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<Any>.emitAgent(viewModel: AccountReplenishmentViewModel, it: Any) =
  emitAll((it as Unit).let { viewModel.depositModel.agent.take(1) } as Flow<Any>)
