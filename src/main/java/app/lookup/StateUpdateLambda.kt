/*
 * Runs one of five suspend updates on a PaymentViewModel, picked by caseIndex, each casting its
 * single argument to the type that case needs, so a wrong type throws ClassCastException. The
 * cases make a demo deposit, submit a form, load the cache, store method details, or select a
 * payment method. State writes use compareAndSet loops that re-read and retry until no concurrent
 * change intervenes.
 */
package app.lookup

import app.finance.history.DepositApi
import java.math.BigDecimal
import app.network.model.PaymentKind
import app.network.model.PaymentMethod
import app.form3.Form
import app.finance.MethodDetails
import cache.model.CacheMode
import numberformat.NumberFormatter

class StateUpdateLambda(val caseIndex: Int, val viewModel: PaymentViewModel) : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val amount = data as BigDecimal
                val repository = viewModel.repository
                (repository.api as DepositApi).demoDeposit(NumberFormatter.format(amount, null))
                return Unit
            }

            1 -> {
                val currentState = viewModel.state
                val form = data as Form
                val repository = viewModel.repository
                // Throws IllegalArgumentException when no card name is available, before anything
                // is submitted.
                val cardName = requireNotNull(viewModel.getCardName())
                val methodId = currentState.value.selectedMethod?.id
                // Only a card method passes its id along with the form.
                val cardId = if (currentState.value.selectedMethod?.kind == PaymentKind.Card) methodId else null
                val status = repository.submit(cardName, form, cardId)
                while (true) {
                    val formState = currentState.value
                    if (currentState.compareAndSet(formState, formState.copy(submitResult = status))) {
                        // The status is both saved in submitResult and returned to the caller.
                        return status
                    }
                }
            }

            2 -> {
                val mode = data as CacheMode
                val repository = viewModel.repository
                // Only CacheMode.SkipCache passes true; every other mode passes false.
                repository.loadCache(mode == CacheMode.SkipCache)
                return Unit
            }

            3 -> {
                val details = data as MethodDetails
                val currentState = viewModel.state
                while (true) {
                    val formState = currentState.value
                    if (currentState.compareAndSet(formState, formState.copy(methodDetails = details))) {
                        break
                    }
                }
                // Cards are refreshed only after the new details are in the state.
                viewModel.refreshCards()
                return Unit
            }

            else -> {
                val currentState = viewModel.state
                val method = data as PaymentMethod
                // Selecting another method resets everything but the first three fields.
                while (true) {
                    val formState = currentState.value
                    if (currentState.compareAndSet(formState, PaymentState(method, formState.methods, formState.accounts))) {
                        break
                    }
                }
                // Details load only after the reset has committed; the next loop copies whatever
                // state it then reads, so a change made in between is kept.
                val details = viewModel.loadMethodDetails()
                while (true) {
                    val formState = currentState.value
                    if (currentState.compareAndSet(formState, formState.copy(methodDetails = details))) {
                        break
                    }
                }
                viewModel.refreshCards()
                return Unit
            }
        }
    }
}
