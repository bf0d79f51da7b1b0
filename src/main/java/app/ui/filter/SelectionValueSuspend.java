/*
 * Reducers for intents carrying a String: the value replaces one slot of the state's filter,
 * chosen by stepIndex. The rebuilt FilterViewState goes through
 * ReferralProgramViewModel.copyWithButtonEnabled. invoke stores the state and value in a fresh
 * instance and runs invokeSuspend immediately, so nothing suspends.
 */
package app.ui.filter;

import kotlin.Unit;

import app.finance.TransactionsFilter;

/**
 * State reducers for intents that carry a selected string value (currency, status, type).
 */
public final class SelectionValueSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public FilterViewState state;
    /**
     * Per-call payload, stored without any null or emptiness check and written into the filter as
     * given.
     */
    public String value;
    public final int stepIndex;
    public final ReferralProgramViewModel viewModel;

    public SelectionValueSuspend(ReferralProgramViewModel viewModel, kotlin.coroutines.Continuation completion, int stepIndex) {
        super(3, completion);
        this.stepIndex = stepIndex;
        this.viewModel = viewModel;
    }

    /**
     * stepIndex values above 1 all become 2 and share the last branch.
     */
    @Override
    public final Object invoke(Object stateArg, Object valueArg, Object completionArg) {
        int stepIndex = this.stepIndex;
        FilterViewState state = (FilterViewState) stateArg;
        String value = (String) valueArg;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        switch (stepIndex) {
            case 0: {
                SelectionValueSuspend copy = new SelectionValueSuspend(viewModel, completion, 0);
                copy.state = state;
                copy.value = value;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                SelectionValueSuspend copy = new SelectionValueSuspend(viewModel, completion, 1);
                copy.state = state;
                copy.value = value;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SelectionValueSuspend copy = new SelectionValueSuspend(viewModel, completion, 2);
                copy.state = state;
                copy.value = value;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int stepIndex = this.stepIndex;
        // With no filter in the state, every step returns a state whose filter stays null, and the
        // value is dropped.
        TransactionsFilter fallback = null;
        ReferralProgramViewModel viewModel = this.viewModel;
        FilterViewState state = this.state;
        switch (stepIndex) {
            case 0: {
                String value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Puts the value in the first slot of TransactionsFilter.copy, with the same final
                // argument 14 that PeriodSelectionSuspend step 1 uses when it passes null there.
                // Unlike steps 1 and 2, the state copy here ends with 55 rather than 119.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, filter != null ? TransactionsFilter.copy(filter, value, null, null, null, 14) : fallback, false, false, null, 55));
            }
            case 1: {
                String value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Puts the value in the third slot. For example, value v produces
                // TransactionsFilter.copy(filter, null, null, v, null, 11).
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, filter != null ? TransactionsFilter.copy(filter, null, null, value, null, 11) : fallback, false, false, null, 119));
            }
            default: {
                String value = this.value;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                TransactionsFilter filter = state.filter;
                // Puts the value in the second slot instead, with final argument 13.
                return ReferralProgramViewModel.copyWithButtonEnabled(viewModel, FilterViewState.copy(state, null, null, null, filter != null ? TransactionsFilter.copy(filter, null, value, null, null, 13) : fallback, false, false, null, 119));
            }
        }
    }
}
