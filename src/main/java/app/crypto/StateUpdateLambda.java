/*
 * Five suspend reducers, each taking a PaymentMethodsViewState and returning either a modified
 * copy or the same state, without suspending. invoke stores the state on a new instance of the
 * same variant and calls invokeSuspend directly, ignoring its second argument. Every change goes
 * through PaymentMethodsViewState.copy$default, whose final mask marks which passed arguments
 * replace fields and which fields keep their current values.
 */
package app.crypto;

import kotlin.Unit;

// Suspend state reducers sharing one class; the variant picks which reducer runs.
public final class StateUpdateLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public PaymentMethodsViewState state;
    public final int variant;

    /**
     * arity is passed through unchanged. invoke always builds its instances with 3.
     */
    public StateUpdateLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        PaymentMethodsViewState state = (PaymentMethodsViewState) o;
        // o1 is never read, so these reducers depend on the state alone.
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o2;
        switch (variant) {
            case 0:
                {
                    StateUpdateLambda lambda = new StateUpdateLambda(3, continuation, 0);
                    lambda.state = state;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 1:
                {
                    StateUpdateLambda lambda = new StateUpdateLambda(3, continuation, 1);
                    lambda.state = state;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 2:
                {
                    StateUpdateLambda lambda = new StateUpdateLambda(3, continuation, 2);
                    lambda.state = state;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            case 3:
                {
                    StateUpdateLambda lambda = new StateUpdateLambda(3, continuation, 3);
                    lambda.state = state;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    StateUpdateLambda lambda = new StateUpdateLambda(3, continuation, 4);
                    lambda.state = state;
                    return lambda.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (this.variant) {
            case 0:
                {
                    PaymentMethodsViewState state = this.state;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    // invoke always resumes with Unit, so throwOnFailure does not throw on that
                    // path.
                    kotlin.ResultKt.throwOnFailure(o);
                    // Variant 0 returns a copy without inspecting any field of state.
                    return PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, false, false, false, null, 8191);
                }
            case 1:
                {
                    PaymentMethodsViewState state = this.state;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o);
                    boolean busy = state.busy;
                    boolean addingWallet = state.isAddingWallet;
                    // While busy is true nothing changes, and the same state object is returned.
                    if (!busy) {
                        boolean openedFromWallets = state.openedFromWallets;
                        // When opened from wallets while adding a wallet, it copies with mask
                        // 15999. When not opened from wallets with methods hidden, it copies
                        // passing true with mask 16255. When not opened from wallets with methods
                        // shown and adding, it makes the same copy as the first case. Any other
                        // combination, for example opened from wallets but not adding, returns
                        // state unchanged.
                        if (openedFromWallets && addingWallet) {
                            state = PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, false, false, false, null, 15999);
                        } else if (!openedFromWallets) {
                            if (!state.showMethods) {
                                state = PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, true, false, false, null,
                                        16255);
                            } else if (addingWallet) {
                                state = PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, false, false, false, null,
                                        15999);
                            }
                        }
                    }
                    return state;
                }
            case 2:
                {
                    PaymentMethodsViewState state = this.state;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o);
                    // For example, showMethods false gives toggled true, which fills two value
                    // slots at once. showMethods true gives false for both.
                    boolean toggled = !state.showMethods;
                    return PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, false, toggled, toggled, false, null, 15999);
                }
            case 3:
                {
                    PaymentMethodsViewState state = this.state;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o);
                    boolean checked = state.conditionChecked;
                    // For example, if checked is true it passes false and false, clearing the
                    // highlight as well. If checked is false it passes true and keeps the current
                    // conditionHighlighted.
                    return PaymentMethodsViewState.copy$default(state, null, null, null, null, null, !checked, !checked ? false : state.conditionHighlighted, false, false, false, null,
                            16287);
                }
            default:
                {
                    PaymentMethodsViewState state = this.state;
                    kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(o);
                    // It copies only when the methods are shown and the condition is unchecked,
                    // passing true in the slot where variant 3 passes conditionHighlighted. Hidden
                    // methods or an already checked condition return state unchanged.
                    return state.showMethods && !state.conditionChecked
                            ? PaymentMethodsViewState.copy$default(state, null, null, null, null, null, false, true, false, false, false, null, 16319) : state;
                }
        }
    }
}
