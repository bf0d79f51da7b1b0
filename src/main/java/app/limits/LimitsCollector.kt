/*
 * Turns upstream values into flows of trading calculations, and mode picks the path. Mode 0
 * expects a Triple of order snapshot, margin and volume. It builds CalculationParams from it,
 * taking symbol and direction from params.config and the type from the current LimitsState. It
 * then runs a MultiStateSuspendLambda on the repository's background dispatcher inside a
 * SwitchedFlowCollector and re-emits every value into the caller's collector. Any other mode takes
 * a LimitsState, builds RestrictionsParams from it and collects an AccountActionCoroutine flow
 * through an ActionEntry paired with a CoroutineTask.
 */
package app.limits

import app.chart.model.CalculationParams
import app.chart.model.OrderSnapshot
import app.chart.model.RestrictionsParams
import app.chart.model.TradeLimit
import app.common.model.ChartData
import app.common.util.parseDecimalOrZero
import app.feature.SwitchedFlowCollector
import app.feedback.ActionEntry
import app.auth.remote.MultiStateSuspendLambda
import app.flow.FlowCollector
import app.flow.FlowUtils
import app.ui.content.CoroutineTask
import trading.AccountActionCoroutine
import trading.TradingRepository
import java.math.BigDecimal

internal class LimitsCollector(
    private val mode: Int,
    private val params: CalculatorViewModel,
) : suspend (FlowCollector, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector, value: Any?) {
        when (mode) {
            0 -> {
                // The value must be a Triple here; any other shape, or an element of the wrong
                // type in the casts below, fails with ClassCastException.
                val (tradeOrder, margin, volume) = value as Triple<*, *, *>
                val tradeOrder1 = tradeOrder as OrderSnapshot
                val margin1 = margin as ChartData
                // Only volume may be null; a null volume stays null in CalculationParams, while
                // margin is always parsed.
                val volume1 = volume as ChartData?
                val calculationParams = CalculationParams(
                    params.config.symbol,
                    params.config.direction,
                    tradeOrder1,
                    margin1.parseDecimalOrZero(),
                    volume1?.parseDecimalOrZero(),
                    (params.state.value as LimitsState).type,
                )
                val repository = params.repository.tradingRepository as TradingRepository
                val flow = FlowUtils.wrapFlow(
                    SwitchedFlowCollector(
                        FlowUtils.flowWithContext(
                            repository.dispatchers.background,
                            MultiStateSuspendLambda(repository, calculationParams, null, 2),
                        ),
                        9,
                    )
                )
                FlowUtils.emitAll(collector, flow)
            }

            else -> {
                val state = value as LimitsState
                // For example, with a step of 1 an opening price that parses to 0.5 is sent as 1,
                // a price of 2 stays 2, and a null opening price stays null. The limit always goes
                // out with zero delta and reset set to false.
                val request = RestrictionsParams(
                    params.config.symbol,
                    params.config.direction,
                    state.tradeMode,
                    state.tradeVolume.parseDecimalOrZero(),
                    state.tradeOpeningPrice
                        ?.parseDecimalOrZero()
                        ?.let {
                            // The opening price never goes below the price change step.
                            it.takeIf { it >= state.priceChangeStep } ?: state.priceChangeStep
                        },
                    TradeLimit(
                        margin = state.margin.parseDecimalOrZero(),
                        priceChange = state.priceChange.parseDecimalOrZero(),
                        price = state.price.parseDecimalOrZero(),
                        delta = BigDecimal.ZERO,
                        type = state.type,
                        reset = false,
                    ),
                )
                val repository = params.repository.tradingRepository as TradingRepository
                val flow = FlowUtils.wrapFlow(
                    FlowUtils.flowWithContext(
                        repository.dispatchers.background,
                        AccountActionCoroutine(null, repository, request, state.threshold, 0),
                    )
                )
                val task = CoroutineTask(params, state, null, 12)
                FlowUtils.ensureActive(collector)
                // Each value from the flow is handled by an ActionEntry that holds the downstream
                // collector and a CoroutineTask built from the same state snapshot.
                flow.collect(ActionEntry(collector, task, 5))
            }
        }
    }
}
