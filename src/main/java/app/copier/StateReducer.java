/*
 * Computes the next ComponentHolder for the back and close intents. invoke copies the state into a
 * fresh instance of the matching kind and runs invokeSuspend on it synchronously, and that return
 * value is the reducer's result.
 */
package app.copier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/**
 * Reduces the screen state: kind 0 hides the details when they are shown, kind 1 resets
 * the copier details fields.
 */
public final class StateReducer extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the new instance before invokeSuspend runs; the instance that receives
     * invoke never reads its own state.
     */
    public ComponentHolder state;
    public final int kind;

    /**
     * type is the arity passed to SuspendLambda, and kind picks the branch.
     */
    public StateReducer(int type, Continuation completion, int kind) {
        super(type, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object suspendFn, Object state, Object pendingState) {
        int i = this.kind;
        ComponentHolder componentHolder = (ComponentHolder) suspendFn;
        Unit unit = (Unit) state;
        Continuation continuation = (Continuation) pendingState;
        // Any non-zero kind runs the kind 1 reset, so only 0 and 1 behave differently.
        if (i != 0) {
            StateReducer stateReducer = new StateReducer(3, continuation, 1);
            stateReducer.state = componentHolder;
            return stateReducer.invokeSuspend(Unit.INSTANCE);
        } else {
            StateReducer stateReducer = new StateReducer(3, continuation, 0);
            stateReducer.state = componentHolder;
            return stateReducer.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        int i = this.kind;
        ComponentHolder componentHolder = this.state;
        if (i != 0) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(result);
            // Always returns a new copy built by getMetadata from the old holder, whatever the
            // current visibility.
            return ComponentHolder.getMetadata(componentHolder, null, null, null, false, null, null, null, null, false, null, null, null, null, 245247);
        } else {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

            ResultKt.throwOnFailure(result);
            // When the details are already hidden, the same holder object comes back without
            // copying.
            if (componentHolder.detailsVisible) {
                componentHolder = ComponentHolder.getMetadata(componentHolder, null, null, null, false, null, null, null, null, false, null, null, null, null, 261119);
            }

            return componentHolder;
        }
    }
}
