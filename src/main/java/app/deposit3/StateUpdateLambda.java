/*
 * Suspend lambda that turns a ViewState and a Pair into an updated ViewState. invoke makes a fresh
 * instance with the same mode, stores the two arguments in its state and args fields, and runs
 * invokeSuspend at once. invokeSuspend returns the new state without suspending. Mode 0 writes the
 * pair into the deposit-method argument slots of copy$default, and any other mode writes it into
 * the account-info slots.
 */
package app.deposit3;

import java.util.List;

import app.account.AccountInfo;
import app.network.model.DepositMethods;

import kotlin.Pair;
import kotlin.Unit;

public final class StateUpdateLambda extends x70.i_2 implements e80.l {
    /**
     * Set by invoke on the instance it creates, then read by invokeSuspend on that same instance.
     */
    public ViewState state;
    public Pair args;
    public final int mode;

    public StateUpdateLambda(final int arity, final v70.a_2 completion, final int mode) {
        this.mode = mode;
        super(arity, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        final int mode = this.mode;
        final ViewState state = (ViewState) p1;
        final Pair pair = (Pair) p2;
        final v70.a_2 completion = (v70.a_2) p3;
        switch (mode) {
            case 0: {
                // A new instance per call keeps the state and args of separate invocations apart.
                final StateUpdateLambda lambda = new StateUpdateLambda(3, completion, 0);
                lambda.state = state;
                lambda.args = pair;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                final StateUpdateLambda lambda = new StateUpdateLambda(3, completion, 1);
                lambda.state = state;
                lambda.args = pair;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int mode = this.mode;
        final ViewState state = this.state;
        switch (mode) {
            case 0: {
                final Pair args = this.args;
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // The first component must be DepositMethods and the second a List, or
                // ClassCastException is thrown. They fill the third and fourth copy arguments. The
                // nulls and falses elsewhere go with the final mask argument rather than being new
                // values.
                return ViewState.copy$default(state, null, null, (DepositMethods) args.getFirst(), (List) args.getSecond(), null,
                        null, null, null, false, null, null, false, 16335);
            }
            default: {
                final Pair args = this.args;
                final w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);
                // Here the first component must be AccountInfo and the second a List. They fill
                // the sixth and seventh copy arguments, and a different mask is passed.
                return ViewState.copy$default(state, null, null, null, null, null, (AccountInfo) args.getFirst(),
                        (List) args.getSecond(), null, false, null, null, false, 15999);
            }
        }
    }
}
