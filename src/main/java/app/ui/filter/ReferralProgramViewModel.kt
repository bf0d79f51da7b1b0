/*
 * Drives the referral program screen as a state machine over FilterViewState. createMachineFlow
 * seeds a loading state with a start action and binds the list loader. It then registers one
 * collect handler per source: the filters flow, list loader data, errors and state, details data,
 * and each user intent. Each handler routes its emissions to a reducer that updates state, to an
 * effect for one-off actions, or to both. validateDateRange and copyWithButtonEnabled are helpers
 * for checking custom periods and enabling the button.
 */
package app.ui.filter

import app.content.ContentLoading
import app.coroutine.ViewModel
import app.effects.PeriodEffect
import app.errors.ErrorEffect
import app.finance.CustomDateRange
import app.finance.DateRange
import app.flow.drop
import app.handlers.ErrorMapper
import app.loaderstate.errorFlow
import app.loading.bindListLoader
import app.machine.StateMachineBuilder
import app.mappers.LoadingMapper
import app.mapping.FilterMapper
import app.operators.mapFlow
import app.period.PeriodReducer
import app.program.ProgramReducer
import app.retry.RetryAction
import app.start.StartAction
import app.text.TextResource
import app.transitions.CollectHandler
import app.transitions.MachineFlow
import app.util.buildSpec
import app.util.dataFlow
import app.util.textOf
import com.google.android.gms.internal.measurement.e4_2
import com.litefinance.cabinet.R
import java.time.LocalDate
import trader.profile.DefaultReferralFilter
import trader.profile.TraderCabinetViewModel

/**
 * Reads the list loader, details loader and filters flow from the cabinet dependencies it is
 * given.
 */
class ReferralProgramViewModel(

    val dependencies: TraderCabinetViewModel

) : ViewModel() {

    override val stateHolder = FilterIntentFactories()

    // The button is enabled whenever the filter differs from the default one.
    fun copyWithButtonEnabled(state: FilterViewState): FilterViewState =
        state.copy(isButtonEnabled = state.filter != DefaultReferralFilter)

    // Returns an error text for an invalid custom range, or null if the range is acceptable.
    fun validateDateRange(range: DateRange): TextResource? {
        // Only custom ranges are checked, and any other DateRange falls straight through to null.
        if (range is CustomDateRange) {
            val dateTo = range.dateTo
            val dateFrom = range.dateFrom
            // The checks run in this order and stop at the first failure. A range from two days
            // ahead to one day ago therefore reports the start-in-future message, not the
            // reversed-order one. LocalDate.now() is read separately in each check.
            if (dateFrom.isAfter(LocalDate.now())) {
                return textOf(R.string.dateSelect_dateFrom_later_than_current_day)
            }
            if (dateTo.isAfter(LocalDate.now())) {
                return textOf(R.string.dateSelect_dateTo_later_than_current_day)
            }
            // Equal start and end dates pass because isBefore is false for the same day, so a
            // single-day range is valid.
            if (dateTo.isBefore(dateFrom)) {
                return textOf(R.string.dateSelect_dateFrom_later_than_dateTo)
            }
        }
        return null
    }

    override fun createMachineFlow(): MachineFlow {
        val stateClass = FilterViewState::class
        val builder = StateMachineBuilder(stateClass)
        // The screen starts in the loading content state, with the optional fields empty and both
        // flags false.
        val initialState = FilterViewState(ContentLoading, null, null, null, false, false, null)
        val startAction = StartAction(this, null, 15)
        builder.initial = Pair(initialState, startAction)
        val deps = dependencies
        val listLoader = deps.listLoader
        // The list loader's loading and error states are bound into the builder here, with a retry
        // action tied to this view model, before the per-source handlers are added.
        bindListLoader(builder, listLoader, LoadingMapper(3), ErrorMapper(6), e4_2(RetryAction(16, this)))

        // Every handler below is registered for the screen state class.
        val handlers = builder.handlers

        // Filter changes are mapped before they reach ContentReducer. The list data and list state
        // handlers below use the same reducer type, told apart by their last argument.
        val filtersHandler = CollectHandler(mapFlow(deps.filters, FilterMapper(2, null, 13)))
        filtersHandler.reducer = ContentReducer(3, null, 0)
        // getOrPut creates the handler list on the first registration and reuses it afterwards, so
        // handlers keep the order they are added in.
        handlers.getOrPut(stateClass) { ArrayList() }.add(filtersHandler)

        val listDataHandler = CollectHandler(dataFlow(listLoader.store, false))
        listDataHandler.reducer = ContentReducer(3, null, 1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(listDataHandler)

        // This handler has an effect but no reducer, so list errors raise an error effect without
        // changing the state.
        val listErrorHandler = CollectHandler(drop(errorFlow(listLoader.store), 1))
        listErrorHandler.effect = ErrorEffect(this, null, 11)
        handlers.getOrPut(stateClass) { ArrayList() }.add(listErrorHandler)

        val listStateHandler = CollectHandler(listLoader.store.stateFlow)
        listStateHandler.reducer = ContentReducer(3, null, 2)
        handlers.getOrPut(stateClass) { ArrayList() }.add(listStateHandler)

        // Details loader data feeds the program reducer, and the details loader's own state and
        // errors get no handler here.
        val detailsDataHandler = CollectHandler(dataFlow(deps.detailsLoader.store, false))
        detailsDataHandler.reducer = ProgramReducer(3, null, 1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(detailsDataHandler)

        // Refresh both updates the state and runs an effect, while copy link below only runs an
        // effect.
        val refreshHandler = CollectHandler(intentsOf(RefreshClick))
        refreshHandler.reducer = IntentReducer(this, null, 0)
        refreshHandler.effect = IntentEffect(this, null, 0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(refreshHandler)

        val copyLinkHandler = CollectHandler(intentsOf(CopyLinkClick))
        copyLinkHandler.effect = IntentEffect(this, null, 1)
        handlers.getOrPut(stateClass) { ArrayList() }.add(copyLinkHandler)

        // The filter, status and period intents share FilterReducer, each with its own effect.
        val filterHandler = CollectHandler(intentsOf(FilterClick))
        filterHandler.reducer = FilterReducer(this, null, 0)
        filterHandler.effect = IntentEffect(this, null, 2)
        handlers.getOrPut(stateClass) { ArrayList() }.add(filterHandler)

        val conditionsHandler = CollectHandler(intentsOf(ConditionsClick))
        conditionsHandler.reducer = IntentReducer(this, null, 1)
        conditionsHandler.effect = IntentEffect(this, null, 3)
        handlers.getOrPut(stateClass) { ArrayList() }.add(conditionsHandler)

        val statusFilterHandler = CollectHandler(intentsOf(StatusFilterClick))
        statusFilterHandler.reducer = FilterReducer(this, null, 1)
        statusFilterHandler.effect = IntentEffect(this, null, 4)
        handlers.getOrPut(stateClass) { ArrayList() }.add(statusFilterHandler)

        val periodFilterHandler = CollectHandler(intentsOf(PeriodFilterClick))
        periodFilterHandler.reducer = FilterReducer(this, null, 2)
        periodFilterHandler.effect = IntentEffect(this, null, 5)
        handlers.getOrPut(stateClass) { ArrayList() }.add(periodFilterHandler)

        // Choosing a period goes through a period-specific reducer and effect instead of the
        // shared intent ones.
        val periodSelectedHandler = CollectHandler(intentsOf(PeriodSelected))
        periodSelectedHandler.reducer = PeriodReducer(this, null, 17)
        periodSelectedHandler.effect = PeriodEffect(this, null, 12)
        handlers.getOrPut(stateClass) { ArrayList() }.add(periodSelectedHandler)

        val agreementHandler = CollectHandler(intentsOf(AgreementClick))
        agreementHandler.reducer = IntentReducer(this, null, 2)
        agreementHandler.effect = IntentEffect(this, null, 6)
        handlers.getOrPut(stateClass) { ArrayList() }.add(agreementHandler)

        val depositHandler = CollectHandler(intentsOf(DepositClick))
        depositHandler.reducer = IntentReducer(this, null, 3)
        depositHandler.effect = IntentEffect(this, null, 7)
        handlers.getOrPut(stateClass) { ArrayList() }.add(depositHandler)

        // Dismissing a dialog only changes state. Resetting the filter uses the same reducer type
        // and also runs an effect.
        val dialogDismissedHandler = CollectHandler(intentsOf(DialogDismissed))
        dialogDismissedHandler.reducer = DialogReducer(3, null, 0)
        handlers.getOrPut(stateClass) { ArrayList() }.add(dialogDismissedHandler)

        val resetFilterHandler = CollectHandler(intentsOf(ResetFilterClick))
        resetFilterHandler.reducer = DialogReducer(3, null, 1)
        resetFilterHandler.effect = IntentEffect(this, null, 8)
        handlers.getOrPut(stateClass) { ArrayList() }.add(resetFilterHandler)

        // The spec is built only after every handler above is registered, then wrapped as this
        // view model's machine flow.
        return MachineFlow(buildSpec(builder))
    }
}
