/*
 * Posts a success snackbar through the view model and then calls dismiss, in that order. caseIndex
 * 0 always reports a closed order; any other value builds its message from the ViewState passed as
 * p2.
 */
package app.chart.flow

import app.ui2.StatusFilters
import app.chart.model.Position
import app.common.util.parseDecimal
import app.function.ComposableContent
import app.feedback2.SnackbarContent
import com.litefinance.cabinet.R
import resource2.UiText

class TradeSnackbarLambda(
    private val state: PositionViewModel,
    private val caseIndex: Int
) : ComposableContent<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit = when (caseIndex) {
        0 -> {
            state.showSnackbar(SnackbarContent(message = StatusFilters.singleFilter(R.string.order_closed_success_snack_message)))
            state.dismiss()
        }

        else -> {
            state.showSnackbar(
                SnackbarContent(
                    message = success(p2 as ViewState)
                )
            )
            state.dismiss()
        }
    }

    /**
     * Reports a partial close when the entered volume is below the trade's quantity and the trade
     * price equals the parsed opening price. For example, quantity 1.0 with amount 0.4 at the same
     * price gives the partial message with 1.0 and 0.4. Otherwise the message depends on the type
     * of state.position, not on viewState.trade.
     */
    private fun success(viewState: ViewState): UiText {
        val trade = viewState.trade
        val maximumValue = parseDecimal(viewState.volumeState.amount).compareTo(trade.quantity()) < 0
        if (maximumValue && trade.price().compareTo(parseDecimal(viewState.openingPrice)) == 0) {
            return StatusFilters.filterOf(
                R.string.trade_partially_closed_success_snack_message,
                trade.quantity(),
                parseDecimal(viewState.volumeState.amount)
            )
        }
        return when (state.position) {
            is Position.Opened -> {
                StatusFilters.singleFilter(R.string.trade_modify_success_snack_message)
            }

            is Position.PendingOrder -> {
                StatusFilters.singleFilter(R.string.order_modify_success_snack_message)
            }
        }
    }
}
