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
public final class ListStateSuspend extends x70.i_2 implements e80.l {
    public FilterViewState state;
    public final int stepIndex;

    /**
     * The calls in invoke always pass arity 3, which matches (state, unit, completion).
     */
    public ListStateSuspend(int arity, v70.a_2 completion, int stepIndex) {
        super(arity, completion);
        this.stepIndex = stepIndex;
    }

    @Override
    public final Object invoke(Object stateArg, Object unitArg, Object completionArg) {
        int stepIndex = this.stepIndex;
        FilterViewState state = (FilterViewState) stateArg;
        Unit unit = (Unit) unitArg;
        v70.a_2 completion = (v70.a_2) completionArg;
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
            // Opening seeds the selector with the filter's currency, or null when there is no
            // filter. It also takes the form's currencies, falling back to f0_2.a when the form or
            // its list is absent.
            case 0: {
                FilterViewState state = this.state;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                List list = null;
                TransactionsFilter filter;
                TransactionsFilterForm form;
                return FilterViewState.copy(state, null, null, null, null, false, false,
                    new CurrencySelectorState((filter = state.filter) != null ? filter.currency : null, (list = (form = state.form) != null ? form.currencies : list) == null ? f0_2.a : list), 63);
            }
            // Mask 63 applies only the selector slot, so closing clears the selector and leaves
            // the filter and form as they are.
            default: {
                FilterViewState state = this.state;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                return FilterViewState.copy(state, null, null, null, null, false, false, null, 63);
            }
        }
    }
}
