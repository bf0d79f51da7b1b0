/*
 * Runs as a coroutine body that takes a flow collector and an entered amount, builds an order flow
 * for the view model's symbol, and hands the flow and the collector to u_2.s. invoke creates a
 * fresh instance for each call, copies the collector and amount into its fields and starts
 * invokeSuspend. invokeSuspend reads those fields once and clears them before it can suspend.
 * label records whether that hand-off has started, so a resumed instance only finishes while a
 * fresh one builds the flow.
 */
package app.trade2

import app.numeric.parseDecimal
import app.trading.api.TradingService
import app.trading.api.TradingServiceLambda
import trading.TradingRepository
import app.chart.model.OrderSide
import app.common.model.c0_2
import jb0.i_2
import jb0.j_2
import jb0.u_2
import java.math.BigDecimal

// Emits the order flow for the entered amount: id 0 builds it from the trading service, id 1 asks the repository for a buy.
class OrderSubmitLambda(
    @JvmField val id: Int,
    @JvmField val viewModel: TradeViewModel,
    completion: v70.a_2
) : x70.i_2(3, completion), e80.l {

    /**
     * Stays 0 until the flow is handed off, then becomes 1; any other value makes invokeSuspend
     * throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set only by invoke and cleared before suspending, so it is read once per instance.
     */
    @JvmField
    var collector: j_2? = null

    @JvmField
    var value: Any? = null

    /**
     * The new instance keeps the same id and view model; only that copy runs, never the receiving
     * instance.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        val id = this.id
        val flowCollector = collector as j_2
        val completion = continuation as v70.a_2
        return when (id) {
            0 -> {
                val lambda = OrderSubmitLambda(0, viewModel, completion)
                lambda.collector = flowCollector
                lambda.value = value
                lambda.invokeSuspend(Unit)
            }

            else -> {
                val lambda = OrderSubmitLambda(1, viewModel, completion)
                lambda.collector = flowCollector
                lambda.value = value
                lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (id) {
            0 -> {
                // This marker is returned straight up when the hand-off suspends, and the caller
                // later resumes this instance with label 1.
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                val label = this.label
                // On a resume with label 1, the only work left is to pass the result to r70.p_2.a
                // and return Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    val collector = this.collector
                    val amountValue = this.value as c0_2
                    val viewModel = this.viewModel
                    val repository: TradingRepository = viewModel.repository
                    val symbol = viewModel.symbol
                    // The entered amount is parsed to a BigDecimal and paired with the view
                    // model's current symbol.
                    val amount: BigDecimal = parseDecimal(amountValue)
                    // repository.service must be a TradingService or this cast throws.
                    val service = repository.service as TradingService
                    // u_2.J receives the service's IO dispatcher and a TradingServiceLambda
                    // carrying the symbol and amount.
                    val flow: i_2 = u_2.p(u_2.J(service.dispatchers.io, TradingServiceLambda(null, service, symbol, amount, 1)))
                    // Fields are cleared and label is set to 1 before the hand-off, so a resume
                    // after suspension goes straight to the label 1 branch.
                    this.collector = null
                    this.value = null
                    this.label = 1
                    if (u_2.s(collector, flow, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }

            else -> {
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    val collector = this.collector
                    val amountValue = this.value as c0_2
                    val viewModel = this.viewModel
                    // Same steps as id 0, except the flow comes from the repository's orderFlow
                    // with OrderSide.Buying, with no dispatcher and no service cast.
                    val flow: i_2 = viewModel.repository.orderFlow(viewModel.symbol, parseDecimal(amountValue), OrderSide.Buying)
                    this.collector = null
                    this.value = null
                    this.label = 1
                    if (u_2.s(collector, flow, this) == suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }
}
