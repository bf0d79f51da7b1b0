/*
 * Reducer run by the view model's state machine on each source or destination field emission,
 * writing the field into one side of ViewState and choosing the accounts validation to keep.
 */
package app.transfer.ui

import app.form3.EmptyCounterparty
import app.form3.SelectorField

/**
 * Applies a newly selected account to the source (branch 0) or destination (other branch)
 * and recomputes the accounts validation.
 */
internal class AccountSwapLambda(
    private val branch: Int
) : suspend (ViewState, SelectorField?) -> ViewState {

    override suspend fun invoke(state: ViewState, field: SelectorField?): ViewState {
        // A null emission returns the state unchanged, so the old selection and validation both
        // stay.
        if (field == null) return state

        if (branch == 0) {
            // When the emitted value equals the one already held on this side, validation is kept:
            // the field's own first, else the other side's; a different value resets it to
            // EmptyCounterparty.
            val newInfo = if (state.source?.value == field.value) {
                (field.externalValidation ?: state.destination?.externalValidation ?: EmptyCounterparty)
            } else {
                EmptyCounterparty
            }
            return state.copy(source = field, accountsValidation = newInfo)
        }

        val newInfo = if (state.destination?.value == field.value) {
            (field.externalValidation ?: state.source?.externalValidation ?: EmptyCounterparty)
        } else {
            EmptyCounterparty
        }

        return state.copy(destination = field, accountsValidation = newInfo)
    }
}
