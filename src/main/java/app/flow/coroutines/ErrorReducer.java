/*
 * Reduces a TradersState and a Throwable into a new TradersState as a three-argument suspending
 * lambda. invoke copies itself into a fresh instance that carries the state, the error and the
 * same variant, then runs invokeSuspend at once. invokeSuspend returns the copied state directly
 * without suspending. TradersViewModel attaches variant 1 to the merged trader-list flows and
 * variant 0 to the merged detail flows.
 */
package app.flow.coroutines;

import app.error.presentation.ErrorStateMapper;

import app.menu.UiMessage;

import e80.Function3;

import kotlin.Unit;

import r70.ResultKt;

import resource2.StrRes;
import resource2.UiText;

import v70.Continuation;

import w70.CoroutineSingletons;

import x70.SuspendLambda;

// variant 0 stores the error title in the state, the others show it as a message
public final class ErrorReducer extends SuspendLambda implements Function3 {
    public TradersState state;
    public Throwable error;
    /**
     * Only 0 or 1 is used here; invoke passes it on to the instance it creates, so both entry
     * points run the same branch.
     */
    public final int variant;

    public ErrorReducer(int mode, Continuation completion, int variant) {
        super(mode, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each call builds a new instance instead of writing state and error into this one, so one
        // reducer object can serve many emissions without their fields overwriting each other.
        switch (this.variant) {
            case 0:
                {
                    ErrorReducer reducer = new ErrorReducer(3, (Continuation) p3, 0);
                    reducer.state = (TradersState) p1;
                    reducer.error = (Throwable) p2;
                    return reducer.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    ErrorReducer reducer = new ErrorReducer(3, (Continuation) p3, 1);
                    reducer.state = (TradersState) p1;
                    reducer.error = (Throwable) p2;
                    return reducer.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.variant) {
            case 0:
                {
                    TradersState state = this.state;
                    Throwable error = this.error;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows if the coroutine was resumed with a failure, before any state is
                    // built.
                    ResultKt.throwOnFailure($result);
                    return TradersState.copy(state, null, null, null, null, false, ErrorStateMapper.getErrorTitle(error), 95);
                }
            default:
                {
                    TradersState state1 = this.state;
                    Throwable error1 = this.error;
                    CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    UiText errorTitle = ErrorStateMapper.getErrorTitle(error1);
                    String message = error1.getMessage();
                    // Example: an error whose getMessage() returns "Timeout" gives a UiMessage
                    // holding the error title and StrRes("Timeout"); a null message leaves that
                    // slot null.
                    return TradersState.copy(state1, null, null, null, new UiMessage(errorTitle, message != null ? new StrRes(message) : null, null, null, 28), false, null, 119);
                }
        }
    }

}
