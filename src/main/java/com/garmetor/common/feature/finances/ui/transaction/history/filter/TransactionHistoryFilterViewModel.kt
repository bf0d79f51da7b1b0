/*
 * Runs the transaction-history filter screen as a state machine built in buildMachine. It starts
 * the filter-form job, then copies the model's current filter, the form, the loading flag and the
 * transaction count into ViewState. Each edit intent makes a new copy of the draft filter,
 * recomputes filterChanged against DEFAULT_TRANSACTIONS_FILTER and restarts getTransactionsCount
 * with that draft, so the shown count follows every edit. The draft reaches model.applyFilter only
 * through the applyFilter intent, which also leaves the screen.
 */
package com.garmetor.common.feature.finances.ui.transaction.history.filter

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.finances.domain.DEFAULT_TRANSACTIONS_FILTER
import com.garmetor.common.feature.finances.domain.TransactionHistoryModel
import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.common.feature.finances.domain.entity.TransactionsFilter.Period
import com.garmetor.common.feature.finances.ui.transaction.history.filter.entity.CurrencySelectorState
import com.garmetor.core.domain.model.jobErrors
import com.garmetor.core.translations.R
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.mapper.snackBarDescription
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.uikit.event.Snackbar
import java.time.LocalDate
import kotlinx.coroutines.flow.drop
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel
import ru.evlarex.remo.JobState
import ru.evlarex.remo.successResults
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.resRef

@ViewModel(FinancesScope::class)
@Stable
class TransactionHistoryFilterViewModel @Inject constructor(private val model: TransactionHistoryModel) :
    BaseViewModel<ViewState, ViewIntents, Unit>() {

    override val intents = ViewIntents()

    /**
     * filterChanged is derived by equality with DEFAULT_TRANSACTIONS_FILTER, so every transition
     * that edits the filter must pass its result through here to keep the flag in step.
     */
    private fun checkFilterNotDefault(state: ViewState): ViewState =
        state.copy(filterChanged = state.filter != DEFAULT_TRANSACTIONS_FILTER)

    /**
     * Returns the message for the first failed rule, checked in this order: start after today, end
     * after today, end before start. Any non-custom period passes. For example, a start of
     * yesterday with an end two days ago fails the third rule. A start equal to the end passes.
     */
    private fun periodValidationErrorMessage(period: Period): TextRef? {
        if (period is Period.Custom) {
            return if (period.startDate.isAfter(LocalDate.now())) {
                resRef(R.string.dateSelect_dateFrom_later_than_current_day)
            } else if (period.endDate.isAfter(LocalDate.now())) {
                resRef(R.string.dateSelect_dateTo_later_than_current_day)
            } else if (period.endDate.isBefore(period.startDate)) {
                resRef(R.string.dateSelect_dateFrom_later_than_dateTo)
            } else {
                null
            }
        }
        return null
    }

    override fun buildMachine(): Machine<ViewState> = machine<ViewState> {
        // The form job is started once, together with the initial state.
        initial = ViewState() to { model.getFilterForm.start() }

        // Maps the form job into contentLoadState, and the error action restarts the same job as a
        // retry.
        configureContentLoadTransitions(
            model.getFilterForm,
            { state -> state.contentLoadState },
            { state, contentLoadState -> state.copy(contentLoadState = contentLoadState) },
            ErrorActions({ model.getFilterForm.start() }),
            false,
        )

        // Each filter emitted by the model replaces the draft and recomputes filterChanged inline,
        // the same way checkFilterNotDefault does.
        onEach(model.filter()) {
            transitionTo { state, filter ->
                state.copy(
                    filter = filter,
                    filterChanged = filter != DEFAULT_TRANSACTIONS_FILTER
                )
            }
        }

        onEach(model.getFilterForm.jobFlow.successResults()) {
            transitionTo { state, form -> state.copy(form = form) }
        }

        // The first error is left to the content load transitions
        onEach(model.getFilterForm.jobFlow.jobErrors().drop(1)) {
            // Failures after the first one appear as an error snackbar instead of changing the
            // content state.
            action { _, _, error ->
                sendViewEvent(Snackbar(error.snackBarDescription(), isError = true))
            }
        }

        onEach(model.getFilterForm.jobFlow.state) {
            // isLoading is true only while the form job is Running, and false in every other job
            // state.
            transitionTo { state, jobState -> state.copy(isLoading = jobState == JobState.Running) }
        }

        // Only successful results update the count, so a failed count job leaves the previous
        // count on screen.
        onEach(model.getTransactionsCount.jobFlow.successResults()) {
            transitionTo { state, count -> state.copy(count = count) }
        }

        onEach(intent(ViewIntents::reset)) {
            transitionTo { state, _ -> checkFilterNotDefault(state.copy(filter = DEFAULT_TRANSACTIONS_FILTER)) }
            // The second action parameter is the state after the transition, so the count is
            // requested for the reset filter, not the old one.
            action { _, state, _ ->
                state.filter?.let { model.getTransactionsCount.start(it) }
            }
        }

        onEach(intent(ViewIntents::applyFilter)) {
            // With no filter loaded, nothing is applied, but the screen still navigates back.
            action { state, _, _ ->
                state.filter?.let(model::applyFilter)
                navigateBack()
            }
        }

        onEach(intent(ViewIntents::selectCurrency)) {
            // Picking a currency also closes the selector by clearing currencySelectorState.
            transitionTo { state, currency ->
                checkFilterNotDefault(
                    state.copy(
                        filter = state.filter?.copy(currency = currency),
                        currencySelectorState = null
                    )
                )
            }
            action { _, state, _ ->
                state.filter?.let { model.getTransactionsCount.start(it) }
            }
        }

        onEach(intent(ViewIntents::selectAllCurrency)) {
            // A null currency is stored in the filter, and the count is then requested for it.
            transitionTo { state, _ -> checkFilterNotDefault(state.copy(filter = state.filter?.copy(currency = null))) }
            action { _, state, _ -> state.filter?.let { model.getTransactionsCount.start(it) } }
        }

        onEach(intent(ViewIntents::selectStatus)) {
            transitionTo { state, status -> checkFilterNotDefault(state.copy(filter = state.filter?.copy(status = status))) }
            action { _, state, _ -> state.filter?.let { model.getTransactionsCount.start(it) } }
        }

        onEach(intent(ViewIntents::selectType)) {
            transitionTo { state, type -> checkFilterNotDefault(state.copy(filter = state.filter?.copy(transactionType = type))) }
            action { _, state, _ -> state.filter?.let { model.getTransactionsCount.start(it) } }
        }

        onEach(intent(ViewIntents::selectPeriod)) {
            // An invalid period leaves the filter unchanged and is reported instead
            transitionTo { state, period ->
                if (periodValidationErrorMessage(period) != null || state.filter == null) {
                    // An invalid period, or a filter that has not loaded yet, returns the state
                    // unchanged.
                    state
                } else {
                    // state.filter is smart-cast to non-null here because of the null check above.
                    checkFilterNotDefault(state.copy(filter = state.filter.copy(period = period)))
                }
            }
            // The same validation runs again to choose between an error snackbar and a new count
            // request for the updated filter.
            action { _, state, period ->
                val validationErrorMessage = periodValidationErrorMessage(period)
                if (validationErrorMessage != null) {
                    sendViewEvent(Snackbar(validationErrorMessage, isError = true))
                } else {
                    state.filter?.let { model.getTransactionsCount.start(it) }
                }
            }
        }

        onEach(intent(ViewIntents::selectAllPeriods)) {
            transitionTo { state, _ -> checkFilterNotDefault(state.copy(filter = state.filter?.copy(period = null))) }
            action { _, state, _ -> state.filter?.let { model.getTransactionsCount.start(it) } }
        }

        onEach(intent(ViewIntents::selectCustomPeriod)) {
            // Keeps an already chosen custom period, otherwise starts with yesterday to today
            transitionTo { state, _ ->
                val period = if (state.filter?.period is Period.Custom) {
                    state.filter.period
                } else {
                    // Yesterday to today passes all three rules in periodValidationErrorMessage,
                    // so this default needs no validation. If the filter is null, it stays null
                    // and this period is dropped.
                    Period.Custom(
                        startDate = LocalDate.now().minusDays(1),
                        endDate = LocalDate.now()
                    )
                }
                checkFilterNotDefault(state.copy(filter = state.filter?.copy(period = period)))
            }
            action { _, state, _ -> state.filter?.let { model.getTransactionsCount.start(it) } }
        }

        onEach(intent(ViewIntents::showCurrencySelector)) {
            // Takes a snapshot of the chosen currency and the form's currencies. Before the form
            // loads, the list is empty.
            transitionTo { state, _ ->
                state.copy(
                    currencySelectorState = CurrencySelectorState(
                        selectedCurrency = state.filter?.currency,
                        currencies = state.form?.currency ?: emptyList()
                    )
                )
            }
        }

        onEach(intent(ViewIntents::navigateBack)) {
            // The transition clears the selector, while the action below reads the state from
            // before the transition. So the first Back only closes an open selector, and a Back
            // with no selector open leaves the screen.
            transitionTo { state, _ -> state.copy(currencySelectorState = null) }
            // Back closes an open currency selector before leaving the screen
            action { state, _, _ ->
                if (state.currencySelectorState == null) {
                    navigateBack()
                }
            }
        }
    }
}
