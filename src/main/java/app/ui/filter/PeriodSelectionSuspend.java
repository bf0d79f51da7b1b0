/*
 * Reducers that rewrite the filter inside a FilterViewState for four intents, chosen by stepIndex.
 * Step 0 replaces the whole filter with QuateVelDefaults.emptyState, steps 1 and 2 each pass null
 * for one slot of the filter copy, and step 3 switches the period to a custom date range. invoke
 * makes a per-call copy holding the state and runs invokeSuspend immediately. Every result goes
 * through ReferralProgramViewModel.copyWithButtonEnabled before it is returned.
 */
package app.ui.filter;

import java.time.LocalDate;

import kotlin.Unit;

import app.finance.CustomDateRange;
import app.finance.DateRange;
import app.finance.TransactionsFilter;
import trader.profile.QuateVelDefaults;

/**
 * State reducers for reset, select-all and custom period intents.
 */
public final class PeriodSelectionSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public FilterViewState state;
    public final int stepIndex;
    public final ReferralProgramViewModel viewModel;

    public PeriodSelectionSuspend(ReferralProgramViewModel viewModel, kotlin.coroutines.Continuation completion, int stepIndex) {
        super(3, completion);
        this.stepIndex = stepIndex;
        this.viewModel = viewModel;
    }

    /**
     * A fresh instance per call leaves this one's state field untouched; stepIndex values above 2
     * all become 3.
     */
    @Override
    public final Object invoke(Object stateArg, Object unitArg, Object completionArg) {
        int stepIndex = this.stepIndex;
        FilterViewState state = (FilterViewState) stateArg;
        Unit unit = (Unit) unitArg;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        switch (stepIndex) {
            case 0: {
                PeriodSelectionSuspend copy = new PeriodSelectionSuspend(viewModel, completion, 0);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                PeriodSelectionSuspend copy = new PeriodSelectionSuspend(viewModel, completion, 1);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                PeriodSelectionSuspend copy = new PeriodSelectionSuspend(viewModel, completion, 2);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                PeriodSelectionSuspend copy = new PeriodSelectionSuspend(viewModel, completion, 3);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stepIndex = this.stepIndex;
        // Result filter when the state has none: steps 1 to 3 leave an absent filter absent
        // instead of creating one.
        TransactionsFilter fallback = null;
        ReferralProgramViewModel viewModel = this.viewModel;
        FilterViewState state = this.state;
        switch (stepIndex) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Step 0 never reads the current filter, so it behaves the same when state.filter
                // is null.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, QuateVelDefaults.emptyState, false, false, null, 119));
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Same TransactionsFilter.copy call shape as SelectionValueSuspend step 0, with
                // the same final argument 14, but with null where that step passes the chosen
                // value.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, filter != null ? TransactionsFilter.copy(filter, null, null, null, null, 14) : fallback, false, false, null, 119));
            }
            case 2: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Same call shape as step 3 below, with the same final argument 7, but with null
                // where step 3 passes the period.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, filter != null ? TransactionsFilter.copy(filter, null, null, null, null, 7) : fallback, false, false, null, 119));
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Keep an existing custom range, otherwise default to yesterday..today
                DateRange period = (filter != null ? filter.period : null) instanceof CustomDateRange ? filter.period : new CustomDateRange(LocalDate.now().minusDays(1L), LocalDate.now());
                TransactionsFilter currentFilter = state.filter;
                // When state.filter is null, the computed period is discarded and the filter stays
                // null.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, currentFilter != null ? TransactionsFilter.copy(currentFilter, null, null, null, period, 7) : fallback, false, false, null, 119));
            }
        }
    }
}
