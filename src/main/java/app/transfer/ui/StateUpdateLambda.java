/*
 * Reducer step that resets one part of a ViewState. invoke takes the state, an OptionId and a
 * continuation, stores the state on a new instance and runs its body at once. Both kinds return
 * the same result: a copy of the state with its eighth component set to
 * TransferStateDefaults.defaultState.
 */
package app.transfer.ui;

import app.form3.OptionId;
import app.form3.TransferStateDefaults;

import kotlin.Unit;

public final class StateUpdateLambda extends x70.i_2 implements e80.l {
    /**
     * Set only on instances built by invoke, and read by invokeSuspend.
     */
    public ViewState state;
    public final int kind;

    public StateUpdateLambda(int arity, v70.a_2 continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        ViewState viewState = (ViewState) obj;
        OptionId optionId = (OptionId) obj2;
        String value = optionId.value;
        v70.a_2 continuation = (v70.a_2) obj3;
        switch (kind) {
            case 0:
                StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(3, continuation, 0);
                stateUpdateLambda.state = viewState;
                return stateUpdateLambda.invokeSuspend(Unit.INSTANCE);
            default:
                StateUpdateLambda stateUpdateLambda2 = new StateUpdateLambda(3, continuation, 1);
                stateUpdateLambda2.state = viewState;
                return stateUpdateLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ViewState viewState = this.state;
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                // Mask 127 sets bits 0 to 6, so the first seven components keep their current
                // values and the null and false arguments are ignored. Only the unmasked eighth
                // component takes defaultState.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, false, TransferStateDefaults.defaultState, 127);
            default:
                ViewState viewState2 = this.state;
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                return ViewState.copy$default(viewState2, null, null, null, null, null, null, false, TransferStateDefaults.defaultState, 127);
        }
    }
}
