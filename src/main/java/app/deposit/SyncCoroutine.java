/*
 * A suspend lambda, run on behalf of a ReceiveScreen, whose arguments are two DepositState values
 * and a Unit, all ignored. With state 0 it calls onStateChanged on the owner. With any other state
 * it reapplies field errors for the current deposit and then emits MethodsUpdated. invoke creates
 * a new instance with the same owner and state and runs it immediately; neither branch suspends.
 */
package app.deposit;

import java.util.List;

import app.lookup.PaymentViewModel;
import app.network.model.Deposit;
import app.network.model.DepositMethods;

import kotlin.Unit;

public final class SyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function4 {
    public final int state;
    public final ReceiveScreen owner;

    public SyncCoroutine(ReceiveScreen owner, kotlin.coroutines.Continuation completion, int state) {
        super(4, completion);
        this.state = state;
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int state = this.state;
        ReceiveScreen owner = this.owner;
        switch (state) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                owner.onStateChanged();
                return Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(result);
                Deposit deposit = owner.dialogs;
                // With no deposit there is nothing to check, so no field errors are updated and no
                // intent is emitted.
                if (deposit == null) {
                    return Unit.INSTANCE;
                }
                PaymentViewModel paymentViewModel = owner.walletInfo;
                DepositMethods depositMethods = owner.screenState;
                // If screenState is null, or resolveMethods returns null, s70.f0_2.a is used as
                // the list instead.
                List resolveMethods = depositMethods != null ? depositMethods.resolveMethods(deposit) : null;
                if (resolveMethods == null) {
                    resolveMethods = s70.f0_2.a;
                }
                paymentViewModel.updateFieldErrors(deposit.method, resolveMethods);
                // Emitted only after updateFieldErrors returns, and only when a deposit is
                // present.
                owner.emitIntent(MethodsUpdated.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object firstState, Object secondState, Object unitValue, Object completion) {
        switch (this.state) {
            case 0: {
                DepositState first = (DepositState) firstState;
                DepositState second = (DepositState) secondState;
                Unit unit = (Unit) unitValue;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                // The arguments are cast but never used; only owner and state carry over to the
                // new instance.
                return new SyncCoroutine(owner, continuation, 0).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                DepositState first = (DepositState) firstState;
                DepositState second = (DepositState) secondState;
                Unit unit = (Unit) unitValue;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
                return new SyncCoroutine(owner, continuation, 1).invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
