package app.navigation7;

import kotlin.Unit;

/**
 * Reducers on TwoFactorContent chosen by variant. Variant 0 is used for closeQr, 1 for
 * navigateBack and 2 for next.
 */
public final class StateReducerCoroutine extends x70.i_2 implements e80.l {

    public TwoFactorContent state;
    public final int variant;

    public StateReducerCoroutine(int arity, v70.a_2 continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    /**
     * Each call builds a fresh instance that holds the incoming state, so calls never share the
     * state field.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TwoFactorContent state = (TwoFactorContent) obj;
        v70.a_2 continuation = (v70.a_2) obj3;
        switch (variant) {
            case 0:
                StateReducerCoroutine stateReducer = new StateReducerCoroutine(3, continuation, 0);
                stateReducer.state = state;
                return stateReducer.invokeSuspend(Unit.INSTANCE);
            case 1:
                StateReducerCoroutine stateReducer2 = new StateReducerCoroutine(3, continuation, 1);
                stateReducer2.state = state;
                return stateReducer2.invokeSuspend(Unit.INSTANCE);
            default:
                StateReducerCoroutine stateReducer3 = new StateReducerCoroutine(3, continuation, 2);
                stateReducer3.state = state;
                return stateReducer3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (variant) {
            case 0:
                TwoFactorContent state = this.state;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Returns a copy with flags 23 whatever the current step is.
                return TwoFactorContent.copy(state, null, false, null, 23);
            case 1:
                TwoFactorContent state2 = this.state;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Back moves Key to Application. Any other step is returned unchanged.
                return state2.step == NavTarget.Key ? TwoFactorContent.copy(state2, null, false, NavTarget.Application, 15) : state2;
            default:
                TwoFactorContent state3 = this.state;
                w70.a_2 coroutineSingletons3 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Next moves only Application to Key. On Key the same state object comes back.
                return state3.step == NavTarget.Application ? TwoFactorContent.copy(state3, null, false, NavTarget.Key, 15) : state3;
        }
    }
}
