/*
 * Emits, for one balance, each value derived from the view model's state paired with a total that
 * stays fixed for the whole call.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.common.domain.entity.Balance
import com.garmetor.core.domain.mapDistinctChanges
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** Pairs each distinct state value with the copying amount plus the non-negative available balance. */
internal class BuildMachineFlatMapLatest(
  private val viewModel: CopyingConfigurationViewModel,
  private val copyingAmount: BigDecimal,
) {
  suspend operator fun invoke(
    collector: FlowCollector<Pair<BigDecimal, BigDecimal>>,
    balance: Balance,
  ) {
    // Suspends until the inner flow ends or the caller is cancelled, so the balance passed here is
    // used for every pair emitted.
    collector.emitAll(
      flow {
        viewModel.stateFlow
          .mapDistinctChanges(BuildMachineDistinctPredicate())
          .collect { amountChanged ->
            emit(
              amountChanged to copyingAmount + balance.available.value.toBigDecimal()
                .coerceAtLeast(BigDecimal.ZERO),
            )
          }
      },
    )
  }
}
