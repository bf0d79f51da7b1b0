/*
 * Forwards every permission-request result after mapNotNullResults, for as long as that flow keeps
 * emitting, with no take limit.
 */
package com.garmetor.common.feature.finances.ui.deposit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The trigger must be Unit, or the cast throws.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun FlowCollector<Any>.emitPermissionResults(viewModel: AccountReplenishmentViewModel, it: Any) =
  emitAll((it as Unit).let { viewModel.permissionAdapter.requestPermissionsResult.mapNotNullResults() } as Flow<Any>)
