/*
 * Reduces a TradingViewState in one of three ways chosen by kind, as a three-argument suspend
 * lambda. Kind 0 sends the stage to another stage picked by its ordinal. Kinds 1 and 2 enter the
 * Category stage in Real or Demo mode, but only while that mode's quota still has room. invoke
 * builds a fresh instance per call holding the given state, and invokeSuspend returns either a
 * copy or the very same state object.
 */
package app.account2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.account5.Availability;
import app.account5.TradingMode;

public final class ModeSwitchCoroutine extends x70.i_2 implements e80.l {
    public TradingViewState state;
    public final int kind;

    /**
     * Whatever arity callers pass, invoke always rebuilds the instance with arity 3.
     */
    public ModeSwitchCoroutine(int arity, v70.a_2 completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        TradingViewState state = (TradingViewState) first;
        Unit unit = (Unit) second;
        v70.a_2 continuation = (v70.a_2) third;
        // Kinds outside 0 and 1 are rebuilt as kind 2, which invokeSuspend treats as its default.
        switch (kind) {
            case 0: {
                ModeSwitchCoroutine suspendLambda = new ModeSwitchCoroutine(3, continuation, 0);
                suspendLambda.state = state;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                ModeSwitchCoroutine suspendLambda = new ModeSwitchCoroutine(3, continuation, 1);
                suspendLambda.state = state;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                ModeSwitchCoroutine suspendLambda = new ModeSwitchCoroutine(3, continuation, 2);
                suspendLambda.state = state;
                return suspendLambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Availability availability;
        FilterCategory stage;
        switch (kind) {
            case 0: {
                TradingViewState state = this.state;
                w70.a_2 coroutine = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Ordinal 0 returns the state unchanged, and ordinals 1, 2 and 3 switch to
                // Availability, Category and Form in turn. Any other ordinal throws.
                switch (state.stage.ordinal()) {
                    case 0:
                        return state;
                    case 1: {
                        stage = FilterCategory.Availability;
                        return TradingViewState.copy(state, stage, null, null, null, null, null, null, null, 510);
                    }
                    case 2: {
                        stage = FilterCategory.Category;
                        return TradingViewState.copy(state, stage, null, null, null, null, null, null, null, 510);
                    }
                    case 3: {
                        stage = FilterCategory.Form;
                        return TradingViewState.copy(state, stage, null, null, null, null, null, null, null, 510);
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
            case 1: {
                TradingViewState state3 = this.state;
                w70.a_2 coroutine3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                availability = state3.availability.real;
                // The test is strictly less-than: a count of 2 against a limit of 3 advances to
                // Category in Real mode, while 3 of 3 returns the same state object.
                if (availability.count < availability.limit) {
                    return TradingViewState.copy(state3, FilterCategory.Category, TradingMode.Real, null, null, null, null, null, null, 508);
                }
                return state3;
            }
            default: {
                TradingViewState state2 = this.state;
                w70.a_2 coroutine2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                availability = state2.availability.demo;
                // Applies the same rule to the demo quota and sets Demo mode.
                if (availability.count < availability.limit) {
                    return TradingViewState.copy(state2, FilterCategory.Category, TradingMode.Demo, null, null, null, null, null, null, 508);
                }
                return state2;
            }
        }
    }
}
