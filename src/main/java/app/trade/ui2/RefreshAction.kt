/*
 * Turns one upstream value into a stream of refresh results, choosing the pipeline by kind. The
 * amount and range kinds parse text input into decimals and rerun a transform on each repository
 * client event. Kind 1 picks a selector-driven sub-flow by order mode, hands each selected value
 * to a new RefreshAction of kind 2 or 3, and combines the result with the account flow.
 */
package app.trade.ui2

import androidx.compose.ui.text.input.TextFieldValue
import app.chart.model.OrderSnapshot
import app.common.util.toDecimal
import app.flowutil.mapWith
import app.selectors.StateSelector
import java.math.BigDecimal
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import trading.TradeAmountTransform
import trading.TradeRangeTransform
import trading.TradingRepository

class RefreshAction(private val kind: Int, private val viewModel: TradeViewModel) {
    /**
     * The value must match the kind: a text field for 0 and 2, an order snapshot for 1, and a pair
     * of text fields for any other kind. Any other value fails its cast and throws. Because of
     * emitAll, this call stays suspended while the chosen flow is being collected.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val interactor = viewModel.interactor
                val symbol: String = viewModel.symbol
                val amount: BigDecimal = toDecimal(value as TextFieldValue)
                // The interactor's repository must be a TradingRepository; any other type fails
                // the cast here.
                val repository = interactor.repository as TradingRepository
                collector.emitAll(
                    repository.client.events
                        .transformLatest { TradeAmountTransform(repository, symbol, amount, 1).invoke(this, it) }
                        .distinctUntilChanged()
                )
            }

            1 -> {
                // Each order mode follows its own state selector and flattens it into the matching refresh
                val flow12: Flow<Any?> = when ((value as OrderSnapshot).ordinal) {
                    0 -> mapWith(viewModel.uiState(), StateSelector(2, null, 24))
                        .transformLatest { RefreshAction(2, viewModel).invoke(this, it) }

                    1 -> mapWith(viewModel.uiState(), StateSelector(2, null, 25))
                        .transformLatest { RefreshAction(3, viewModel).invoke(this, it) }

                    else -> throw NoWhenBranchMatchedException()
                }
                val accountFlow = viewModel.accountStore.accountFlow
                // combine waits until both flows have emitted once, then re-emits through
                // QuoteStateCombiner whenever either side changes.
                collector.emitAll(combine(flow12, accountFlow, QuoteStateCombiner.INSTANCE))
            }

            2 -> {
                val flow = viewModel.interactor.amountFlow(
                    viewModel.symbol,
                    toDecimal(value as TextFieldValue),
                    viewModel.tradeMode
                )
                collector.emitAll(flow)
            }

            else -> {
                val pair = value as Pair<*, *>
                val first = pair.first as TextFieldValue
                val second = pair.second as TextFieldValue
                val interactor = viewModel.interactor
                val symbol: String = viewModel.symbol
                val amount: BigDecimal = toDecimal(first)
                val amount2: BigDecimal = toDecimal(second)
                val repository = interactor.repository as TradingRepository
                collector.emitAll(
                    repository.client.events
                        .transformLatest { TradeRangeTransform(repository, symbol, amount, amount2, 1).invoke(this, it) }
                )
            }
        }
    }
}
