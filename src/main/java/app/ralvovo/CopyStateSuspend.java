/*
 * Coroutine lambda that turns a ViewState into an updated copy, with the kind choosing which copy
 * is made. invoke takes the state, a Unit or a TradeRecord, and a continuation. It builds a fresh
 * instance tied to that continuation, stores the state on it, and runs invokeSuspend at once.
 * invokeSuspend first checks for a failed result and then returns ViewState.copy$default with that
 * kind's argument list and mask.
 */
package app.ralvovo;

import app.ralvovo.model.TradeRecord;

import kotlin.Unit;

public final class CopyStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Set by invoke on the fresh instance before invokeSuspend reads it. It is null on an instance
     * built any other way.
     */
    public ViewState state;
    public final int kind;

    /**
     * The kind is stored as soon as the superclass constructor returns, so both invoke and
     * invokeSuspend can rely on it.
     */
    public CopyStateSuspend(int arity, kotlin.coroutines.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ViewState viewState = (ViewState) p1;
        switch (this.kind) {
            case 0: {
                Unit unit = (Unit) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                // A new instance is created for each call, so the stored state and the
                // continuation are never shared between calls.
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 0);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
            case 1: {
                Unit unit = (Unit) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 1);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
            default: {
                TradeRecord tradeRecord = (TradeRecord) p2;
                kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) p3;
                CopyStateSuspend copyStateSuspend = new CopyStateSuspend(3, continuation, 2);
                copyStateSuspend.state = viewState;
                return copyStateSuspend.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ViewState viewState = this.state;
        switch (this.kind) {
            case 0:
                // Rethrows the failure if the result is one. Here invoke always passes Unit.a.
                kotlin.ResultKt.throwOnFailure(result);
                // Under Kotlin's copy$default convention, a set mask bit keeps that field from the
                // state and a clear bit takes the argument passed in its place.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, false, false, null, null, 7864319);
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                // The mask 4194303 equals 2^22 − 1, which sets a bit for every one of the 22
                // arguments, so this copy matches the state in every field.
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, false, false, null, null, 4194303);
            default:
                kotlin.ResultKt.throwOnFailure(result);
                return ViewState.copy$default(viewState, null, null, null, null, null, null, null, null, null, null, null, 0.0F, null, null, null, null, null, null, true, false, null, null, 3670015);
        }
    }
}
