/*
 * Turns each upstream signal into one portfolio lookup, suspending until the trader's portfolio
 * flow yields a non-null value and emitting just that value.
 */
package com.garmetor.jaldalia.feature.traders.ui.screen.copy.configuration

import com.garmetor.jaldalia.feature.traders.domain.entity.InvestmentPortfolio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Maps every upstream signal to the trader's first non-null investment portfolio. */
internal class BuildMachineMappedFlow(
  private val flow: Flow<Unit>,
  private val viewModel: CopyingConfigurationViewModel,
) : Flow<InvestmentPortfolio> {
  override suspend fun collect(collector: FlowCollector<InvestmentPortfolio>) {
    // Collection is sequential, so a later signal waits until the previous lookup and emit have
    // finished.
    flow.collect {
      // If the portfolio flow completes having produced only nulls, first() throws
      // NoSuchElementException and collection fails.
      collector.emit(
        viewModel.tradersModel.investmentPortfolio(viewModel.traderId)
          .filterNotNull()
          .first(),
      )
    }
  }
}
