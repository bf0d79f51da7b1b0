/*
 * Reducers that return a new FilterViewState with the currency selector opened (step 0) or removed
 * (other steps). invoke puts the state in a fresh instance built with arity 3 and runs
 * invokeSuspend at once. The lambda never suspends and returns the copied state.
 */
package app.ui.filter;

import java.util.List;

import kotlin.Unit;

import s70.f0_2;

import app.finance.TransactionsFilter;
import app.finance.TransactionsFilterForm;
import currency.CurrencySelectorState;

/**
 * State reducers that open (kind 0) or close the currency selector.
 */
public final class ListStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public FilterViewState state;
    public final int stepIndex;

    /**
     * invoke always passes arity 3, matching the three arguments of Function3.invoke, whatever
     * arity this instance was built with.
     */
    public ListStateSuspend(int arity, kotlin.coroutines.Continuation completion, int stepIndex) {
        super(arity, completion);
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object stateArg, Object unitArg, Object completionArg) {
        int stepIndex = this.stepIndex;
        FilterViewState state = (FilterViewState) stateArg;
        Unit unit = (Unit) unitArg;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) completionArg;
        switch (stepIndex) {
            case 0: {
                ListStateSuspend copy = new ListStateSuspend(3, completion, 0);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ListStateSuspend copy = new ListStateSuspend(3, completion, 1);
                copy.state = state;
                return copy.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (stepIndex) {
            case 0: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                List list = null;
                TransactionsFilter filter;
                TransactionsFilterForm form;
                // The selector starts from the filter's currency, or null when there is no filter,
                // and lists the form's currencies. When the form or its currency list is null, it
                // falls back to f0_2.a.
                return FilterViewState.copy(state, null, null, null, null, false, false,
                    new CurrencySelectorState((filter = state.filter) != null ? filter.currency : null, (list = (form = state.form) != null ? form.currencies : list) == null ? f0_2.a : list), 63);
            }
            default: {
                FilterViewState state = this.state;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                // Same copy as step 0, with the same final argument 63, but with null where step 0
                // passes the new selector state. The result therefore has no
                // currencySelectorState.
                return FilterViewState.copy(state, null, null, null, null, false, false, null, 63);
            }
        }
    }
}
