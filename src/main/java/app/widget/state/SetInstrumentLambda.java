/*
 * Suspend function of three arguments that copies a ViewState with a received Instrument and
 * returns the copy without suspending. invoke makes a fresh instance for each call, fills in the
 * state and instrument, then runs invokeSuspend on it. invokeSuspend reads both back and calls
 * ViewState.copy.
 */
package app.widget.state;

import app.instrument.Instrument;

import kotlin.Unit;

/** Copies the view state with the received instrument; the variants differ only in the copy mask. */
public final class SetInstrumentLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    /**
     * Passed to ViewState.copy as it is, null included; invoke sets it before invokeSuspend reads
     * it.
     */
    public Instrument instrument$delegate;
    public ViewState state$delegate;

    public SetInstrumentLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // A first argument that is not a ViewState, or a second that is not an Instrument, throws
        // ClassCastException here before any instance is made.
        ViewState viewState = (ViewState) obj;
        Instrument instrument = (Instrument) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (variant) {
            case 0: {
                // Variant 0 stays 0; any other, for example 2, becomes 1 and so takes the second
                // mask.
                SetInstrumentLambda setInstrumentLambda = new SetInstrumentLambda(3, continuation, 0);
                setInstrumentLambda.state$delegate = viewState;
                setInstrumentLambda.instrument$delegate = instrument;
                return setInstrumentLambda.invokeSuspend(Unit.a);
            }
            default: {
                SetInstrumentLambda setInstrumentLambda = new SetInstrumentLambda(3, continuation, 1);
                setInstrumentLambda.state$delegate = viewState;
                setInstrumentLambda.instrument$delegate = instrument;
                return setInstrumentLambda.invokeSuspend(Unit.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        ViewState viewState = this.state$delegate;
        Instrument instrument = this.instrument$delegate;
        switch (variant) {
            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed result before the copy is built.
                kotlin.ResultKt.throwOnFailure(obj);
                // Both branches put the instrument and false in the same places; the last argument
                // is 260095 here and 255999 below.
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, instrument, false, null, null, null, null, 260095);
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return ViewState.copy(viewState, null, null, null, null, null, null, null, null, null, 0L, instrument, false, null, null, null, null, 255999);
            }
        }
    }
}
